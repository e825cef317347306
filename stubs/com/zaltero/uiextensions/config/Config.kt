// Stand-in for the proprietary PDF SDK (com.zaltero), a renderer that is not rebuilt: the document and its outline are read with Apache PDFBox; a page shows as a plain view with its number.
package com.zaltero.uiextensions.config

import org.json.JSONObject
import java.io.InputStream

/** The extensions' settings, read from a JSON stream. */
class Config(stream: InputStream) {
    val json: JSONObject = stream.use { JSONObject(it.reader().readText()) }
}
