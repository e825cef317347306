// Stand-in for the RxDownload3 library (zlc.season.rxdownload3), which no registry serves: own code written from its callers.
package zlc.season.rxdownload3

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload3.core.Deleted
import zlc.season.rxdownload3.core.Downloading
import zlc.season.rxdownload3.core.Failed
import zlc.season.rxdownload3.core.Mission
import zlc.season.rxdownload3.core.Normal
import zlc.season.rxdownload3.core.Status
import zlc.season.rxdownload3.core.Succeed
import zlc.season.rxdownload3.core.Waiting
import zlc.season.rxdownload3.database.SQLiteActor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads missions over OkHttp into their folder: into <name>.download first, resumed from its
 * length with a Range request, renamed to <name> when complete.
 */
object RxDownload {

    private class Entry(val mission: Mission) {
        val status: BehaviorSubject<Status> = BehaviorSubject.createDefault(Normal())
        var job: Disposable? = null
    }

    private val client = OkHttpClient()
    private val entries = ConcurrentHashMap<String, Entry>()
    private var dbActor: SQLiteActor? = null

    /** The records of missions that finished or are under way. */
    fun setDbActor(actor: SQLiteActor) {
        dbActor = actor
    }

    fun isExists(mission: Mission): Maybe<Boolean> =
        Maybe.fromCallable { dbActor?.isExists(mission) ?: false }.subscribeOn(Schedulers.io())

    /** The mission's statuses from now on; [autoStart] starts it. */
    fun create(mission: Mission, autoStart: Boolean = false): Flowable<Status> {
        val entry = entries.getOrPut(mission.url) { Entry(mission) }
        if (autoStart) start(entry)
        return entry.status.toFlowable(BackpressureStrategy.LATEST)
    }

    fun start(mission: Mission): Maybe<Any> = Maybe.fromCallable<Any> {
        start(entries.getOrPut(mission.url) { Entry(mission) })
        Any()
    }

    /** Stops the mission and forgets it, on the IO scheduler; what is on disk stays for a later resume. */
    fun clear(mission: Mission): Maybe<Any> = clear(mission.url)

    fun clear(url: String): Maybe<Any> = Maybe.fromCallable<Any> {
        entries.remove(url)?.let { entry ->
            entry.job?.dispose()
            entry.status.onNext(Deleted())
        }
        Any()
    }.subscribeOn(Schedulers.io())

    fun clearAll(): Maybe<Any> = Maybe.fromCallable<Any> {
        entries.keys.toList().forEach { clear(it).blockingGet() }
        Any()
    }

    @Synchronized
    private fun start(entry: Entry) {
        if (entry.job?.isDisposed == false) return
        entry.status.onNext(Waiting())
        dbActor?.save(entry.mission, false)
        entry.job = Flowable.create<Status>({ emitter ->
            try {
                download(entry.mission) { done, total ->
                    if (emitter.isCancelled) throw IOException("stopped")
                    emitter.onNext(Downloading(done, total))
                }
                    .let { size -> emitter.onNext(Succeed(size, size)) }
                dbActor?.save(entry.mission, true)
                emitter.onComplete()
            } catch (e: IOException) {
                if (!emitter.isCancelled) emitter.onNext(Failed(0L, 0L, e))
                emitter.onComplete()
            }
        }, BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .subscribe({ entry.status.onNext(it) }, { entry.status.onNext(Failed(0L, 0L, it)) })
    }

    /** Downloads the mission's file, returning its size. */
    private fun download(mission: Mission, progress: (Long, Long) -> Unit): Long {
        val target = File(mission.savePath, mission.saveName)
        if (target.isFile) return target.length()
        target.parentFile?.mkdirs()
        val partial = File(mission.savePath, mission.saveName + ".download")
        val offset = if (partial.isFile) partial.length() else 0L
        val request = Request.Builder().url(mission.url)
            .apply { if (offset > 0) header("Range", "bytes=$offset-") }
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()} for ${mission.url}")
            val body = response.body() ?: throw IOException("no body for ${mission.url}")
            val append = offset > 0 && response.code() == 206
            var done = if (append) offset else 0L
            val total = done + body.contentLength()
            FileOutputStream(partial, append).use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        done += read
                        progress(done, total)
                    }
                }
            }
            if (!partial.renameTo(target)) throw IOException("cannot move ${partial.name}")
            return done
        }
    }
}
