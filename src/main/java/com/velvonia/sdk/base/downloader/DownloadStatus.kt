package com.velvonia.sdk.base.downloader

/**
 * 下载状态
 */
enum class DownloadStatus(val code:Int,val msg:String) {
    /**
     * The code values are stored in the relation's downloadStatus field.
     */
    INVALIDATE(-1,"初始"),//初始化
    RUNNABLE(0,"队列"),//队列中
    RUNNING(1,"下载中"),//下载中
    UPDATE(2,"更新"),//更新
    DONE(3,"完成"),//下载完成
    ERROR(4,"错误"),//下载错误
    PAUSE(5, "暂停"),

}
