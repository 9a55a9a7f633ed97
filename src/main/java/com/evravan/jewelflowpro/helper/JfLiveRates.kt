/*
 * Keeps a list of live rates current and reports changes to a registered listener on the main
 * thread. When the "live_rate_based_on" setting is "socket", it fetches the full list once over
 * HTTP and then opens a WebSocket that pushes single-rate updates. Otherwise it polls the same
 * HTTP endpoint at a fixed interval. HTTP responses rebuild the whole list, with section rows
 * between groups; socket messages replace or append one row matched by short code. All Rx
 * subscriptions go into one composite, so stopLiveRateUpDate can cancel them and close the socket
 * together, and the class can then be started again.
 */
package com.evravan.jewelflowpro.helper

import android.content.Context
import android.util.Log
import com.android.volley.VolleyError
import com.evravan.jewelflowpro.BuildConfig
import com.evravan.jewelflowpro.helper.JfServer.onJfSResponse
import com.evravan.jewelflowpro.models.GoldRateHelper2
import com.evravan.jewelflowpro.net.NetworkCommunication
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URI
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JfLiveRates(context: Context) {
    private val tag = "JF_LIVE_RATE_SOCKET"
    private val tagWs = "JF_LIVE_RATE_WS"
    /**
     * Holds only the current client; callbacks from any closed or replaced client compare
     * themselves against this field and do nothing.
     */
    private var webSocketClient: WebSocketClient? = null
    private var isHttpsConnection = false
    /**
     * Read once at construction, so a later settings change does not affect an existing instance.
     */
    private var isFetchRatesFromSocket =
        SingletonClass.getinstance().settings["live_rate_based_on"] == "socket"
    private var ctx: Context = context
    private val cd: CompositeDisposable = CompositeDisposable()
    /**
     * Called only from handleMessage on the main thread; when null, changes are applied without
     * notice.
     */
    var onChangeListener: OnChangeListener? = null
    /**
     * The listener receives this same list object, not a copy; every mutation of it runs on the
     * main thread.
     */
    var liveRateList = ArrayList<GoldRateHelper2>()
    /**
     * In socket mode, the first HTTP fetch seeds the list without notifying the listener and then
     * opens the socket. In the other mode polling starts, and calling this twice starts two
     * independent polls.
     */
    fun startLiveRateUpdate() {
        if (isFetchRatesFromSocket) {
            doOnceLiveRateUpdateWs()
        } else {
            startLiveRateUpdateWs()
        }
    }

    /**
     * clear() disposes the held subscriptions but keeps the composite usable for a later start;
     * liveRateList is left as it is.
     */
    fun stopLiveRateUpDate() {
        closeSocket()
        cd.clear()
    }

    private fun startSocket(url: String?) {
        // Any previous client is closed first, so at most one client is current.
        closeSocket()
        val uri: URI
        // A null url throws here, and a malformed one makes the URI constructor throw.
        uri = URI(url!!)
        webSocketClient = object : WebSocketClient(uri) {
            override fun onOpen(handshakedata: ServerHandshake) {
                Log.d(tag, "onOpen")
                // A client closed while it was still connecting (close does nothing then) is
                // closed once it opens.
                if (webSocketClient !== this) {
                    close()
                }
            }

            override fun onMessage(message: String) {
                Log.d(tag, "onMessage: $message")
                val client = this
                // The library calls back on its own thread; the work moves to the main thread
                // because handleMessage mutates the shared list and calls the listener.
                AndroidSchedulers.mainThread().scheduleDirect {
                    // Messages of a client that was closed or replaced are dropped.
                    if (webSocketClient !== client) {
                        return@scheduleDirect
                    }
                    try {
                        // A message that is not a JSON object or that lacks display_name throws
                        // JSONException, which is logged, and the message is dropped.
                        handleMessage(message, "SOCKET", false)
                    } catch (e: JSONException) {
                        Log.e(tag, "onMessage: " + e.message)
                    }
                }
            }

            // Neither a close nor an error triggers a reconnect; the list keeps its last values
            // until the next start.
            override fun onClose(code: Int, reason: String, remote: Boolean) {
                Log.d(tag, "onClose")
            }

            override fun onError(ex: Exception?) {
                Log.e(tag, "onError: " + ex?.message)
            }
        }
        if (isHttpsConnection) {
            val factory: SSLSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
            webSocketClient!!.setSocketFactory(factory)
        }
        // connect() returns at once, and the handshake completes on the library's thread.
        webSocketClient!!.connect()
    }

    /**
     * The client is closed and cleared in any state; one still connecting closes itself when it
     * opens, and its messages are dropped.
     */
    private fun closeSocket() {
        if (webSocketClient != null) {
            webSocketClient!!.close()
            webSocketClient = null
        }
    }

    private fun startLiveRateUpdateWs() {
        // Refresh period in seconds, 15 when the key is absent; the stored value must parse as an
        // Int.
        val liveRateScocketInterval =
            SingletonClass.getinstance().settings["live_rate_refresh_time"]?.toInt() ?: 15
        // The first tick fires immediately; for example "30" gives fetches at 0 s, 30 s, 60 s and
        // so on.
        Observable.interval(
            0,
            liveRateScocketInterval.toLong(),
            TimeUnit.SECONDS
        )
            .flatMap { l ->
                Logger.d(
                    tagWs,
                    Thread.currentThread().name
                )
                // With flatMap each fetch runs independently, so a slow response does not hold
                // back the next tick and fetches can overlap.
                getLiveRateObservable()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(liveRateObserver)
    }

    /**
     * A single fetch that rebuilds the list and notifies the listener; unlike the seed fetch, it
     * never opens a socket.
     */
    fun reloadOnceWs() {
        getLiveRateObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(liveRateObserver)
    }

    /**
     * Seed fetch for socket mode. The once observer opens the socket whether the request succeeds
     * or fails, provided live_rate_socket_url is set.
     */
    private fun doOnceLiveRateUpdateWs() {
        getLiveRateObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getLiveRateOnceObserver())
    }

    /**
     * Each subscription sends one request. The observable emits the response body and completes,
     * or completes empty on failure; it never signals onError.
     */
    private fun getLiveRateObservable(): Observable<String> {
        val communication = NetworkCommunication(ctx)
        return Observable.create(ObservableOnSubscribe { emitter ->
            if (emitter.isDisposed) {
                return@ObservableOnSubscribe
            }
            var serverUrl =
                communication.Server + communication.Folder + "Live_rates_sc"
            // For this one application id the endpoint path is different.
            if (BuildConfig.APPLICATION_ID.equals("com.evravan.jewelflowpro.rajdhanijewels", ignoreCase = true)) {
                serverUrl = communication.Server + communication.Folder + "rajdhani/" + "Live_rates"
            }
            val params = HashMap<String, String>()
            params["user_id"] = PrefManager.getUserId(ctx)
            JfServer.requestOnCtx(
                ctx,
                serverUrl,
                params,
                tagWs,
                "Live_rates",
                object : onJfSResponse {
                    override fun onSuccess(response: String) {
                        emitter.onNext(response)
                        emitter.onComplete()
                    }

                    override fun onError(error: VolleyError) {
                        error.printStackTrace()
                        // Failure completes with no value; the printed stack trace is the only
                        // record of it.
                        emitter.onComplete()
                    }
                    override fun onRequestStart() {
                    }
                })
        })
    }

    private fun getLiveRateOnceObserver(): Observer<String> {
        return object : Observer<String> {
            /**
             * Tells a failed fetch (completion with no value) from a successful one, since the
             * source never errors.
             */
            private var received = false

            override fun onSubscribe(d: Disposable) {
                cd.add(d)
            }

            override fun onNext(json: String) {
                // On success, handleMessage starts the socket, so onComplete below does not start
                // it again.
                received = true
                handleMessage(json, "WS", true)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {
                // Reached with nothing received only when the request failed; the socket is still
                // opened so that updates can arrive.
                if (!received) {
                    val socketUrl =
                        SingletonClass.getinstance().settings["live_rate_socket_url"]
                    if (socketUrl != null) {
                        startSocket(socketUrl)
                    }
                }
            }
        }
    }

    /**
     * A getter rather than a stored property: each read builds a new observer, and its
     * subscription is added to cd, so polling and each reload get their own.
     */
    private val liveRateObserver: Observer<String>
        private get() {
            return object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    cd.add(d)
                }

                override fun onNext(json: String) {
                    // Poll and reload results rebuild the list and notify the listener.
                    handleMessage(json, "WS", false)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            }
        }

    /**
     * "SOCKET" payloads hold one rate object; any other type is the grouped HTTP array.
     * isOnceSocket marks the seed fetch, which skips the listener and opens the socket after
     * parsing.
     */
    private fun handleMessage(message: String?, type: String, isOnceSocket: Boolean) {
        // Stays -1 unless a socket update replaces an existing row; appended rows and full
        // rebuilds report -1.
        var changedindex = -1
        if (message != null) {
            if (type == "SOCKET") {
                var jsonObject: JSONObject
                // JSONException from this branch is not caught here; it propagates to onMessage.
                jsonObject = JSONObject(message)
                val liveRates = GoldRateHelper2()
                liveRates.display_name = jsonObject.getString("display_name")
                if (jsonObject.has("short_code")) liveRates.short_code =
                    jsonObject.getString("short_code")
                if (jsonObject.has("ask_rate")) liveRates.ask_rate =
                    jsonObject.getString("ask_rate")
                if (jsonObject.has("bid_rate")) liveRates.bid_rate =
                    jsonObject.getString("bid_rate")
                if (jsonObject.has("high_rate")) liveRates.high_rate =
                    jsonObject.getString("high_rate")
                if (jsonObject.has("low_rate")) liveRates.low_rate =
                    jsonObject.getString("low_rate")
                if (jsonObject.has("time_stamp")) liveRates.time_stamp =
                    Common.init().getDateFromTimeStamp(jsonObject.getString("time_stamp"))
                if (jsonObject.has("desc")) liveRates.desc = jsonObject.getString("desc")
                // The first row with the same short_code is matched.
                val oldLiveRate = liveRateList.find { it.short_code == liveRates.short_code }
                if (oldLiveRate != null) {
                    // The previous values are kept so that a row can compare its old and new
                    // rates.
                    liveRates.old_ask_rate = oldLiveRate.ask_rate
                    liveRates.old_bid_rate = oldLiveRate.bid_rate
                    liveRates.old_high_rate = oldLiveRate.high_rate
                    liveRates.old_low_rate = oldLiveRate.low_rate
                    changedindex = liveRateList.indexOf(oldLiveRate)
                    // Replaced in place, so positions and section rows stay put. For example, in
                    // [A, B, section, C] an update for C replaces index 3 and changedindex becomes
                    // 3.
                    liveRateList.set(liveRateList.indexOf(oldLiveRate), liveRates)
                } else {
                    // A short code not yet in the list is appended at the end, and changedindex
                    // stays -1.
                    liveRateList.add(liveRates)
                }
            } else {
                var json_data: JSONArray
                var jsonData: JSONObject
                try {
                    val newLiveRateList = ArrayList<GoldRateHelper2>()
                    json_data = JSONArray(message)
                    // Only the first array element is read; its keys "1", "2", … each map to an
                    // array of rate objects.
                    jsonData = json_data.getJSONObject(0)
                    // The key count is used as the group count, so the keys must run from "1" with
                    // no gaps. For example, {"1":[…],"3":[…]} has 2 keys, the lookup of "2"
                    // throws, and the rebuild is abandoned.
                    val grouplength = jsonData.length()
                    if (grouplength > 0) {
                        for (i in 1..grouplength) {
                            val array1 = jsonData.getJSONArray(i.toString())
                            val jArrayLength = array1.length()
                            if (jArrayLength > 0) {
                                for (j in 0 until jArrayLength) {
                                    val jsonObject = array1.getJSONObject(j)
                                    val liveRates = GoldRateHelper2()
                                    liveRates.display_name = jsonObject.getString("display_name")
                                    if (jsonObject.has("short_code")) liveRates.short_code =
                                        jsonObject.getString("short_code")
                                    if (jsonObject.has("ask_rate")) liveRates.ask_rate =
                                        jsonObject.getString("ask_rate")
                                    if (jsonObject.has("bid_rate")) liveRates.bid_rate =
                                        jsonObject.getString("bid_rate")
                                    if (jsonObject.has("high_rate")) liveRates.high_rate =
                                        jsonObject.getString("high_rate")
                                    if (jsonObject.has("low_rate")) liveRates.low_rate =
                                        jsonObject.getString("low_rate")
                                    if (jsonObject.has("time_stamp")) liveRates.time_stamp =
                                        jsonObject.getString("time_stamp")
                                    if (jsonObject.has("desc")) liveRates.desc =
                                        jsonObject.getString("desc")
                                    // Old values are taken from the current list before that list
                                    // is replaced.
                                    val oldLiveRate =
                                        liveRateList.find { it.short_code == liveRates.short_code }
                                    if (oldLiveRate != null) {
                                        liveRates.old_ask_rate = oldLiveRate.ask_rate
                                        liveRates.old_bid_rate = oldLiveRate.bid_rate
                                        liveRates.old_high_rate = oldLiveRate.high_rate
                                        liveRates.old_low_rate = oldLiveRate.low_rate
                                    }
                                    newLiveRateList.add(liveRates)
                                }
                            }
                            // section entry separating the rate groups
                            val groupSec = GoldRateHelper2()
                            groupSec.isSection = true
                            // A section row follows every group, empty ones included. For example,
                            // {"1":[a,b],"2":[c]} builds a, b, section, c, section.
                            newLiveRateList.add(groupSec)
                        }
                    }
                    // always remove all and add again
                    liveRateList.clear()
                    liveRateList.addAll(newLiveRateList)
                    newLiveRateList.clear()
                    // Drops only the final separator, so sections sit between groups; the example
                    // above ends as a, b, section, c.
                    if (liveRateList.isNotEmpty() && liveRateList[liveRateList.size - 1].isSection) {
                        liveRateList.removeAt(liveRateList.size - 1)
                    }
                } catch (e: JSONException) {
                    // Clearing happens only after a full parse, so a parse failure leaves the
                    // previous list intact.
                    e.printStackTrace()
                }
                // The seed fetch opens the socket here, after the list is filled, even when
                // parsing failed.
                if (isOnceSocket) {
                    val socketUrl =
                        SingletonClass.getinstance().settings["live_rate_socket_url"]
                    if (socketUrl != null) {
                        startSocket(socketUrl)
                    }
                }
            }
            if (!isOnceSocket) {
                var shortCode = ""
                // Guards the lookup; shortCode stays empty for appended rows and full rebuilds.
                if (changedindex > -1 && liveRateList.size > changedindex) {
                    shortCode = liveRateList[changedindex].short_code
                }
                onChangeListener?.onDataChanged(liveRateList, changedindex, shortCode)
            }
        }
    }

    /**
     * Receives the shared list, the replaced row's index or -1, and that row's short code or an
     * empty string.
     */
    interface OnChangeListener {
        fun onDataChanged(gList: ArrayList<GoldRateHelper2>, changedIndex: Int, shortCode: String)
    }
}
