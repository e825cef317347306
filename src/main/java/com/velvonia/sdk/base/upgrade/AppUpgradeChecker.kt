package com.velvonia.sdk.base.upgrade

//======================[检查升级]=============================
internal var isChecking: Boolean = false
