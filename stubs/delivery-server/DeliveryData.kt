/*
 * Turns delivery-data.json into plain Kotlin maps and lists keyed by the GraphQL field names. load
 * indexes persons, vehicles, locations, products and packing units by id, then rebuilds each tour
 * with its person, vehicle, stops, transfers and amounts taken from those indexes. A tour's day
 * offset is added to today, so day 1 dates the tour the next day at T00:00:00Z. A stop's time is
 * read in the system zone and kept as a UTC instant. plain and json convert between JSON elements
 * and these values, and toursOn and stop find tours and stops again.
 */
@file:Suppress("UNCHECKED_CAST")

package de.tormetra.widrive.stubs.deliveryserver

import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

typealias Obj = Map<String, Any?>

/**
 * The server's data, loaded from delivery-data.json and shaped as the GraphQL types (maps keyed by
 * field name), so the schema's default fetchers read them. Tour dates are day offsets from [today].
 */
class DeliveryData(
    /** "user:password" of the service's Basic auth. */
    val basicAuth: String,
    /** Values of the REST settings, by the last part of their path. */
    val settings: JsonObject,
    val persons: List<Obj>,
    val packingUnits: List<Obj>,
    val tours: List<Obj>,
) {
    val decimalPlaces: Int? get() = settings["delivery-note-quantity-decimal-places"]?.jsonPrimitive?.intOrNull

    fun toursOn(date: LocalDate): List<Obj> = tours.filter { it["tourdate"] == "${date}T00:00:00Z" }

    fun stop(id: Any?): Obj? = tours.flatMap { list(it["tourstops"]) }.find { it["id"] == id }

    companion object {
        /** The folder of the data and schema files: setting deliveryserver.dir / DELIVERY_SERVER_DIR. */
        fun dir(): File = File(setting("deliveryserver.dir", "DELIVERY_SERVER_DIR") ?: "stubs/delivery-server")

        fun load(file: File = File(dir(), "delivery-data.json"), today: LocalDate = LocalDate.now()): DeliveryData {
            val root = Json.parseToJsonElement(file.readText()).jsonObject
            fun index(key: String) = list(plain(root[key])).associateBy { it["id"] }
            val persons = index("persons")
            val vehicles = index("vehicles")
            val locations = index("locations")
            val products = index("products")
            val stopTypes = plain(root["tourstoptypes"]) as Obj
            val transferTypes = plain(root["transfertypes"]) as Obj
            val principal = obj("accountingName" to plain(root["principal"]))
            val units = index("packingunits").mapValues { (_, u) -> u + ("product" to products[u["product"]]) }
            fun type(types: Obj, id: Any?) = id?.let { obj("id" to it, "description" to types[it]) }
            fun notes(o: Obj) = (o["notes"] as List<*>? ?: emptyList<Any>()).map { obj("note" to it) }

            val tours = list(plain(root["tours"])).map { t ->
                val date = today.plusDays((t["day"] as Int).toLong())
                obj(
                    "id" to t["id"], "tournumber" to t["number"], "tourstoptypeID" to t["type"],
                    "tourdate" to "${date}T00:00:00Z", "departure" to "${date}T${t["departure"]}:00Z",
                    "personID" to t["person"], "person" to persons[t["person"]],
                    "vehicleID" to t["vehicle"], "vehicle" to vehicles[t["vehicle"]],
                    "tourstops" to list(t["stops"]).map { s ->
                        val location = locations[s["location"]]
                        obj(
                            "id" to s["id"], "sequence" to s["sequence"], "notes" to notes(s), "location" to location,
                            "tourstoptypeID" to s["type"], "tourstoptype" to type(stopTypes, s["type"]),
                            // A local time of day, as the device shows it.
                            "scheduledtime" to date.atTime(LocalTime.parse(s["time"] as String))
                                .atZone(ZoneId.systemDefault()).toInstant().toString(),
                            "Transfers" to list(s["transfers"]).map { tr ->
                                obj(
                                    "id" to tr["id"], "transfertype" to type(transferTypes, tr["type"]),
                                    "notes" to notes(tr), "start" to null, "end" to null,
                                    "customer" to obj("name" to location?.get("name")), "principal" to principal,
                                    "transferamounts" to list(tr["amounts"]).map { a ->
                                        obj(
                                            "id" to a["id"], "quota" to a["quota"], "amount" to (a["amount"] ?: a["quota"]),
                                            "confirmtime" to null, "packingunit" to units[a["unit"]], "notes" to notes(a),
                                        )
                                    },
                                )
                            },
                        )
                    },
                )
            }
            return DeliveryData(
                basicAuth = root["basicAuth"]!!.jsonPrimitive.content,
                settings = root["settings"]!!.jsonObject,
                persons = persons.values.toList(),
                packingUnits = units.values.toList(),
                tours = tours,
            )
        }
    }
}

internal fun list(value: Any?): List<Obj> = (value ?: emptyList<Obj>()) as List<Obj>

internal fun setting(property: String, env: String): String? = System.getProperty(property) ?: System.getenv(env)

/** JSON to plain Kotlin values (maps, lists, strings, numbers, booleans, null). */
internal fun plain(e: JsonElement?): Any? = when (e) {
    null, JsonNull -> null
    is JsonObject -> e.mapValues { plain(it.value) }
    is JsonArray -> e.map(::plain)
    is JsonPrimitive -> if (e.isString) e.content
        else e.booleanOrNull ?: e.content.toIntOrNull() ?: e.content.toLongOrNull() ?: e.content.toDouble()
}

/** Plain Kotlin values (as graphql-java gives them) to JSON. */
internal fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(v.map(::json))
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    else -> JsonPrimitive(v.toString())
}

internal fun obj(vararg fields: Pair<String, Any?>): Obj = mapOf(*fields)
