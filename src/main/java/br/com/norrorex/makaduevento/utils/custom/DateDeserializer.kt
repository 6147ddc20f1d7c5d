/*
 * Parses a Gson string as a UTC timestamp with a literal Z. It returns null instead of throwing
 * when the text does not match the pattern.
 */
package br.com.norrorex.makaduevento.utils.custom

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateDeserializer : JsonDeserializer<Date> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        val dateFormatAsString = json.asString
        // A new formatter is built per call, because a shared SimpleDateFormat cannot be used
        // safely from several threads.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'")
        format.timeZone = TimeZone.getTimeZone("UTC")

        return try {
            format.parse(dateFormatAsString)
        } catch (e: ParseException) {
            null
        }
    }
}
