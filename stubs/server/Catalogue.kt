// Stand-in for the app's backend server: the courses it sells (catalogue.json) and the files it
// serves for them (cover, PDF with an outline, resource package), made when the server starts.
package server

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object Catalogue {

    class Item(val id: String, val name: String, val type: Int, val file: String)
    class Group(val pageNum: Int, val name: String, val items: List<Item>)
    class Entry(val title: String, val page: Int, val children: List<Entry>?)
    class Course(
        val courseId: Long, val textbookId: Long, val code: String, val courseName: String,
        val subject: Int, val subjectStr: String, val grade: Int, val gradeStr: String,
        val fascicule: Int, val fasciculeStr: String, val releaseTime: String, val activationMaxNum: Int,
        val pages: List<String>, val outline: List<Entry>, val resources: List<Group>
    )

    fun load(): List<Course> {
        val text = Catalogue::class.java.getResourceAsStream("/server/catalogue.json")!!.reader(Charsets.UTF_8).readText()
        return Gson().fromJson(text, object : TypeToken<List<Course>>() {}.type)
    }

    fun coverName(course: Course) = "cover_${course.courseId}.png"
    fun pdfName(course: Course) = "textbook_${course.courseId}.pdf"
    fun zipName(course: Course) = "package_${course.courseId}.zip"

    /** Every file the course needs, by name. */
    fun filesOf(course: Course): Map<String, ByteArray> {
        val resources = course.resources.flatMap { it.items }.associate { it.file to resourceFile(it) }
        return resources + mapOf(
            coverName(course) to png(120, 160, 0x2CA6E0 + course.subject * 0x203000),
            pdfName(course) to pdf(course),
            zipName(course) to zip(resources)
        )
    }

    private fun resourceFile(item: Item): ByteArray = when (item.type) {
        1 -> wav()
        3 -> png(64, 64, 0xF39C12)
        else -> "video ${item.name}".toByteArray()
    }

    /** One page a title, numbered; the outline's entries go to their pages. */
    private fun pdf(course: Course): ByteArray = PDDocument().use { doc ->
        course.pages.forEachIndexed { index, _ ->
            val page = PDPage(PDRectangle.A5)
            doc.addPage(page)
            PDPageContentStream(doc, page).use { content ->
                content.beginText()
                content.setFont(PDType1Font.HELVETICA, 28f)
                content.newLineAtOffset(60f, 300f)
                content.showText("Course ${course.courseId} - page ${index + 1}")
                content.endText()
            }
        }
        val outline = PDDocumentOutline()
        addEntries(doc, outline, course.outline)
        doc.documentCatalog.documentOutline = outline
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }

    private fun addEntries(doc: PDDocument, parent: PDOutlineNode, entries: List<Entry>?) {
        entries?.forEach { entry ->
            val item = PDOutlineItem()
            item.title = entry.title
            item.destination = PDPageFitDestination().apply { page = doc.getPage(entry.page) }
            parent.addLast(item)
            addEntries(doc, item, entry.children)
        }
    }

    private fun zip(entries: Map<String, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            entries.forEach { (name, data) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(data)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /** A quarter second of silence, 8 kHz mono 16-bit. */
    private fun wav(): ByteArray {
        val samples = 2000
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        return buffer.array()
    }

    /** A solid-colour PNG. */
    private fun png(width: Int, height: Int, rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(height) {
            raw.write(0)
            repeat(width) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val compressed = ByteArrayOutputStream()
        val chunk = ByteArray(8192)
        while (!deflater.finished()) compressed.write(chunk, 0, deflater.deflate(chunk))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            out.write(ByteBuffer.allocate(4).putInt(data.size).array())
            val body = type.toByteArray() + data
            out.write(body)
            out.write(ByteBuffer.allocate(4).putInt(CRC32().apply { update(body) }.value.toInt()).array())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", compressed.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
