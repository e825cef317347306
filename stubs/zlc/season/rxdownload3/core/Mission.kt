// Stand-in for the RxDownload3 library (zlc.season.rxdownload3), which no registry serves: own code written from its callers.
package zlc.season.rxdownload3.core

/** One file to download from [url] into [savePath]/[saveName]; the url is its tag. */
data class Mission(val url: String, val saveName: String, val savePath: String) {
    val tag: String get() = url
}
