// Stand-in for the customer's delivery server, which can't be had: the GraphQL service at the licence's
// service URL that the app reaches through Apollo (de.tormetra.widrive.api), and the REST settings under
// …/v1/settings/ that CustomerEndpoint builds. It answers from delivery-data.json with the schema in
// delivery-schema.graphqls (graphql-java), checks the service's Basic auth (401 otherwise), keeps the
// delivery notes and coordinates it is sent, and listens on 127.0.0.1 only. Start it from the project folder with
// mvn -o -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=de.tormetra.widrive.stubs.deliveryserver.DeliveryServerKt
// (-Ddeliveryserver.port=8089 for a fixed port); tests start it in-process (see DeliveryServer).
@file:Suppress("UNCHECKED_CAST")

package de.tormetra.widrive.stubs.deliveryserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.GraphQLError
import graphql.execution.CoercedVariables
import graphql.execution.DataFetcherResult
import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.ObjectValue
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class ReceivedNote(val note: String?, val creatorPersonName: String?)

data class ReceivedItem(
    val packingUnitId: String,
    val transferAmountId: String?,
    val targetQuantity: Double,
    val actualQuantity: Double,
    val usecase: String?,
    val notes: List<ReceivedNote>,
)

data class ReceivedConfirmation(
    val confirmationType: String,
    val sigPersonName: String?,
    /** Base64 of the signature image. */
    val sigImg: String?,
    val notes: List<ReceivedNote>,
)

data class ReceivedDeliveryNote(
    val id: String,
    val createdAt: String,
    val tourstopId: String,
    val locationId: String?,
    val creatorPersonId: String,
    val notes: List<ReceivedNote>,
    val items: List<ReceivedItem>,
    val confirmation: ReceivedConfirmation?,
)

data class ReceivedCoordinates(val tourId: String, val longitude: Double, val latitude: Double, val feature: Obj)

/**
 * In tests: `val server = DeliveryServer().start()`, give the app [url] and [authValue] as the licence's
 * service URL and auth, read [deliveryNotes] and [coordinates], then [stop].
 */
class DeliveryServer(
    val data: DeliveryData = DeliveryData.load(),
    /** "user:password"; setting deliveryserver.basicAuth / DELIVERY_SERVER_BASIC_AUTH, else the data file's. */
    basicAuth: String = setting("deliveryserver.basicAuth", "DELIVERY_SERVER_BASIC_AUTH") ?: data.basicAuth,
    schema: File = File(DeliveryData.dir(), "delivery-schema.graphqls"),
) {
    /** The service auth as the licence carries it: the app sends "Basic $authValue". */
    val authValue: String = Base64.getEncoder().encodeToString(basicAuth.toByteArray())

    private val receivedNotes = CopyOnWriteArrayList<ReceivedDeliveryNote>()
    private val receivedCoordinates = CopyOnWriteArrayList<ReceivedCoordinates>()
    val deliveryNotes: List<ReceivedDeliveryNote> get() = receivedNotes
    val coordinates: List<ReceivedCoordinates> get() = receivedCoordinates

    private val noteIds = AtomicInteger(70000)
    private var http: HttpServer? = null

    val port: Int get() = http!!.address.port

    /** The service URL: GraphQL here, the settings under http://127.0.0.1:port/widrive/v1/settings/. */
    val url: String get() = "http://127.0.0.1:$port/widrive/query"

    private val graphQL: GraphQL = GraphQL.newGraphQL(
        SchemaGenerator().makeExecutableSchema(
            SchemaParser().parse(schema),
            RuntimeWiring.newRuntimeWiring()
                .scalar(passThrough("Time"))
                .scalar(passThrough("GeoJSONFeature"))
                .type("Query") { type ->
                    type.dataFetcher("getToursForDate") { env -> data.toursOn(date(env.getArgument<String>("date")!!)) }
                        .dataFetcher("getTours") { data.tours }
                        .dataFetcher("getPersonById") { env ->
                            val id = env.getArgument<Int>("personId").toString()
                            data.persons.find { it["id"] == id } ?: failure(env, "no person with id $id")
                        }
                        .dataFetcher("getPersonByNfcTag") { env ->
                            val tag = env.getArgument<String>("nfcTag")!!
                            data.persons.find { (it["tag"] as String?).equals(tag, ignoreCase = true) }
                                ?: failure(env, "no person with NFC tag $tag")
                        }
                        .dataFetcher("authenticateUser") { env ->
                            val person = data.persons.find {
                                (it["email"] as String).equals(env.getArgument("username"), ignoreCase = true) &&
                                    it["password"] == env.getArgument("password")
                            }
                            mapOf("authenticated" to (person != null), "userId" to person?.get("id"))
                        }
                        .dataFetcher("getPackingUinits") { env ->
                            data.packingUnits.filter { unit ->
                                listOf("active", "deposit").all { env.getArgument<Boolean>(it).let { want -> want == null || unit[it] == want } }
                            }
                        }
                }
                .type("Mutation") { type ->
                    type.dataFetcher("createDeliveryNote", DataFetcher(::createDeliveryNote))
                        .dataFetcher("setTourCoordinates", DataFetcher(::setTourCoordinates))
                }
                .type("Subscription") { type ->
                    // The app's ApolloClient sends subscriptions over a WebSocket, which this server doesn't offer.
                    type.defaultDataFetcher { throw UnsupportedOperationException("subscriptions are not served over HTTP") }
                }
                .build(),
        ),
    ).build()

    /** Port: setting deliveryserver.port / DELIVERY_SERVER_PORT, 0 (the default) = a free port. */
    fun start(port: Int = setting("deliveryserver.port", "DELIVERY_SERVER_PORT")?.toInt() ?: 0): DeliveryServer = apply {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (e: Exception) {
                    reply(exchange, 500, json(mapOf("message" to e.toString())).toString())
                } finally {
                    exchange.close()
                }
            }
            start()
        }
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val setting = path.substringAfter("/v1/settings/", "")
        if (exchange.requestHeaders.getFirst("Authorization") != "Basic $authValue") {
            exchange.responseHeaders.add("WWW-Authenticate", "Basic realm=\"widrive\"")
            return reply(exchange, 401, """{"message":"unauthorized"}""")
        }
        when {
            setting.isNotEmpty() && exchange.requestMethod == "GET" ->
                data.settings[setting]?.let { reply(exchange, 200, it.toString()) }
                    ?: reply(exchange, 404, """{"message":"unknown setting"}""")
            setting.isEmpty() && exchange.requestMethod == "POST" -> {
                val request = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }
                    .getOrNull() ?: return reply(exchange, 400, """{"message":"the body is no JSON object"}""")
                val input = ExecutionInput.newExecutionInput(request["query"]?.jsonPrimitive?.content ?: "")
                    .operationName(plain(request["operationName"]) as String?)
                    .variables(plain(request["variables"]) as Obj? ?: emptyMap())
                reply(exchange, 200, json(graphQL.execute(input).toSpecification()).toString())
            }
            else -> reply(exchange, 404, """{"message":"not found"}""")
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun createDeliveryNote(env: DataFetchingEnvironment): Any {
        val input = env.getArgument<Obj>("input")!!
        val places = data.decimalPlaces
        val items = list(input["items"])
        return when {
            data.stop(input["tourstopId"]) == null -> failure(env, "no tourstop with id ${input["tourstopId"]}")
            places != null && items.any { item -> listOf("targetQuantity", "actualQuantity").any { decimals(item[it]) > places } } ->
                failure(env, "a quantity has more than $places decimal places", "quantity_decimal_places_exceeded")
            else -> {
                val confirmation = input["confirmation"] as Obj?
                val note = ReceivedDeliveryNote(
                    id = noteIds.incrementAndGet().toString(),
                    createdAt = Instant.now().toString(),
                    tourstopId = input["tourstopId"] as String,
                    locationId = input["locationId"] as String?,
                    creatorPersonId = input["creatorPersonId"] as String,
                    notes = notes(input["note"]),
                    items = items.map {
                        ReceivedItem(
                            it["packingUnitId"] as String, it["transferAmountId"] as String?,
                            (it["targetQuantity"] as Number).toDouble(), (it["actualQuantity"] as Number).toDouble(),
                            it["usecase"] as String?, notes(it["note"]),
                        )
                    },
                    confirmation = confirmation?.let {
                        ReceivedConfirmation(it["confirmationType"] as String, it["sigPersonName"] as String?, it["sigImg"] as String?, notes(it["note"]))
                    },
                )
                receivedNotes += note
                mapOf("id" to note.id, "createdAt" to note.createdAt)
            }
        }
    }

    private fun setTourCoordinates(env: DataFetchingEnvironment): Boolean {
        val tourId = env.getArgument<String>("tourID")!!
        val feature = env.getArgument<Obj>("feature")!!
        val point = ((feature["geometry"] as? Map<*, *>)?.get("coordinates") as? List<*>)?.map { (it as Number).toDouble() }
        if (data.tours.none { it["id"] == tourId } || point?.size != 2) return false
        receivedCoordinates += ReceivedCoordinates(tourId, longitude = point[0], latitude = point[1], feature = feature)
        return true
    }

    private fun notes(value: Any?) = list(value).filterNotNull().map { ReceivedNote(it["note"] as String?, it["creatorPersonName"] as String?) }

    private fun decimals(value: Any?) = BigDecimal(value.toString()).stripTrailingZeros().scale().coerceAtLeast(0)

    /** A Time is an ISO instant (its UTC day) or an ISO date. */
    private fun date(time: String): LocalDate =
        runCatching { Instant.parse(time).atOffset(ZoneOffset.UTC).toLocalDate() }.getOrElse { LocalDate.parse(time) }

    private fun failure(env: DataFetchingEnvironment, message: String, code: String? = null): DataFetcherResult<Any> =
        DataFetcherResult.newResult<Any>().error(
            GraphQLError.fromSpecification(
                buildMap {
                    put("message", message)
                    put("path", env.executionStepInfo.path.toList())
                    code?.let { put("extensions", mapOf("code" to it)) }
                },
            ),
        ).build()

    private fun passThrough(name: String): GraphQLScalarType = GraphQLScalarType.newScalar().name(name).coercing(
        object : Coercing<Any, Any> {
            override fun serialize(value: Any, context: GraphQLContext, locale: Locale): Any = value
            override fun parseValue(value: Any, context: GraphQLContext, locale: Locale): Any = value
            override fun parseLiteral(value: Value<*>, variables: CoercedVariables, context: GraphQLContext, locale: Locale): Any =
                literal(value)!!
        },
    ).build()

    private fun literal(value: Any?): Any? = when (value) {
        is StringValue -> value.value
        is IntValue -> value.value
        is FloatValue -> value.value
        is BooleanValue -> value.isValue
        is ArrayValue -> value.values.map(::literal)
        is ObjectValue -> value.objectFields.associate { it.name to literal(it.value) }
        else -> null
    }
}

fun main() {
    val server = DeliveryServer().start()
    println("Delivery server stand-in on ${server.url} (service auth ${server.authValue})")
    Thread.currentThread().join()
}
