/*
 * Event-bus message: the service stops on flag 1, and the dialog sends 2.
 */
package com.velvonia.sdk.base.eyeservice.duration

data class DurationTimeUpEventBean(var flag: Int = 0)
