// Stand-in for the RxDownload3 library (zlc.season.rxdownload3), which no registry serves: own code written from its callers.
package zlc.season.rxdownload3.core

/** A mission's state, with the bytes done and the total (0 while unknown). */
open class Status(val downloadSize: Long = 0L, val totalSize: Long = 0L)

class Normal(downloadSize: Long = 0L, totalSize: Long = 0L) : Status(downloadSize, totalSize)

class Waiting(downloadSize: Long = 0L, totalSize: Long = 0L) : Status(downloadSize, totalSize)

class Downloading(downloadSize: Long, totalSize: Long) : Status(downloadSize, totalSize)

class Suspend(downloadSize: Long = 0L, totalSize: Long = 0L) : Status(downloadSize, totalSize)

class Succeed(downloadSize: Long, totalSize: Long) : Status(downloadSize, totalSize)

class Failed(downloadSize: Long, totalSize: Long, val throwable: Throwable) : Status(downloadSize, totalSize)

class Deleted(downloadSize: Long = 0L, totalSize: Long = 0L) : Status(downloadSize, totalSize)
