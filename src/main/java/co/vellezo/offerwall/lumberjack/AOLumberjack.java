package co.vellezo.offerwall.lumberjack;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import lumberjack.AnalyticsMessages;
import lumberjack.LumberjackEvent;
import lumberjack.LumberjackLog;
import lumberjack.LumberjackParams;
import lumberjack.SessionInfo;
import lumberjack.SessionManager;

/**
 * Lumberjack API 클래스.
 *
 * AOLbjkEventType과 연계하여 사용자 이벤트를 추적할 수 있습니다.
 */
public class AOLumberjack {

    private final static String LOG_TAG = "Lumberjack.API";

    private final SessionManager mSessionManager;
    private final Map<String, Long> mEventTimings;
    private final AnalyticsMessages mMessages;
    private final LumberjackParams mParams;
    private final Context mContext;

    private static volatile AOLumberjack sLumberjack = null;

    private static String eventPrevSessionId;
    private static AOLbjkEventType eventPrevType;
    private static String eventPrevName;

    private boolean debugEnable = false;
    public boolean isDebugEnable() { return debugEnable; }
    public void setDebugEnable(boolean debugEnable) { this.debugEnable = debugEnable; }

    /**
     * AOLumberjack 초기화 함수.
     *
     * @param context The activity Context for querying device and version info
     *
     * @return AOLumberjack을 초기화 한 다음 정보를 돌려줌
     */
    public static synchronized AOLumberjack init(Context context) {
        // Only the first call creates the instance; later calls return it and ignore their
        // context.
        if (null == sLumberjack) {
            sLumberjack = new AOLumberjack(context);
        }
        return sLumberjack;
    }

    /**
     * Returns the singleton instance, or null if it was not initialized.
     *
     * @return returns the singleton instance.
     */
    public static synchronized AOLumberjack getInstance() {
        return sLumberjack;
    }

    /**
     * CTOR : Lumberjack을 초기화 하고 SessionManager 와 AnalyticsMessages 를 생성.
     *
     * public Constructor instance it should called only from lumberjack
     *
     * @param context The activity Context for querying device and version info
     */
    public AOLumberjack(Context context) {
        mContext = context;
        mParams = new LumberjackParams(context);
        mEventTimings = new HashMap<String, Long>();
        mSessionManager = SessionManager.getInstance();
        // This must come after mContext is assigned, because getAnalyticsMessages reads it.
        mMessages = this.getAnalyticsMessages();
    }

    /**
     * AnalyticsMessage Getter, 애플리케이션 Context별 AnalyticsMessage를 생성하거나 기존 것을 돌려준다.
     */
    public AnalyticsMessages getAnalyticsMessages() {
        // Keyed by application context, so every activity of one app shares one AnalyticsMessages.
        // Holding the shared map's lock makes the lookup and the insert one step.
        HashMap instances = AnalyticsMessages.instances;
        synchronized (instances) {
            Context applicationContext = mContext.getApplicationContext();
            AnalyticsMessages messages;
            if (!instances.containsKey(applicationContext)) {
                messages = new AnalyticsMessages(applicationContext);
                instances.put(applicationContext, messages);
            } else {
                messages = (AnalyticsMessages) instances.get(applicationContext);
            }
            return messages;
        }
    }

    /**
     * Tracker Getter.
     */
    public String getTrackingId() {
        return mParams.trackingId();
    }

    /**
     * LumberjackParams Getter.
     *
     * @return mParams 돌려준다.
     */
    public LumberjackParams getParams() {
        return mParams;
    }

    /**
     * Lumberjack Params(packagename, deviceBrand etc. ) 값 찍어보는 함수.
     *
     */
    public void printParameters() {
        // App Info
        LumberjackLog.debug("== App Info");
        LumberjackLog.debug("PackageName=" + mParams.packageName);
        LumberjackLog.debug("AppName=" + mParams.appName);
        LumberjackLog.debug("InstallDate=" + mParams.installDate);
        // Device Info
        LumberjackLog.debug("== Device Info");
        LumberjackLog.debug("DeviceBrand=" + mParams.deviceBrand);
        LumberjackLog.debug("DeviceOsVersion=" + mParams.deviceOsVersion);
        // User Info
        LumberjackLog.debug("== User Info");
    }

    /**
     *
     * @param bulkLimit set input limit for bulk upload
     */
    public void setBulkUploadLimit(int bulkLimit) {
        mParams.bulkUploadLimit = bulkLimit;
    }

    /**
     * Set data expiration for expiration
     *
     * @param dataExpiration data expiration value
     */
    public void setDataExpiration(int dataExpiration) {
        mParams.dataExpiration = dataExpiration;
    }

    /**
     * @param endPoint data endpoint url
     */
    public void setEndPoint(String endPoint) {
        mParams.endPoint = endPoint;
    }

    public void setMinimumDatabaseLimit(int minimumDatabaseLimit) {
        mParams.minimumDatabaseLimit = minimumDatabaseLimit;
    }

    public void setNAdvertisingId(String nAdvertisingId) {
        mParams.nAdvertisingId = nAdvertisingId;
    }

    public void setNUid(String nUid) {
        mParams.nUid = nUid;
    }

    /**
     * 이벤트 타이밍 값을 설정하는 함수.
     */
    public void timeEvent(String event_name) {
        // The start time is stored under event_name. track looks it up and removes it under its
        // category argument, so each stored time is used at most once.
        long startTime = System.currentTimeMillis();
        synchronized (mEventTimings) {
            mEventTimings.put(event_name, startTime);
        }
    }

    /**
     * 이벤트를 추적하는 함수
     *
     * @param   eventType     lumberjack의 event info 변수
     * @param   category String: 체계적으로 분석하고자 하는 함수별 그룹
     * @param   name String: 지정된 카테고리에서 관찰된 특정 액션
     */
    public void track(AOLbjkEventType eventType, String category, String name) {
        this.track(eventType, category, name, null);
    }

    public void track(AOLbjkEventType eventType, String category, String name, JSONObject quit) {

        Long start_time;
        synchronized (mEventTimings) {
            start_time = mEventTimings.get(category);
            mEventTimings.remove(category);
        }

        try {
            JSONObject json = new JSONObject();

            TimeZone tz = TimeZone.getDefault();
            // getRawOffset leaves out daylight saving and is sent in milliseconds.
            double offset = tz.getRawOffset() ; // This is in milli secs
            long currentMillisecond = System.currentTimeMillis();
            // Seconds as a fraction; "time" truncates them, e.g. 1700000000123 ms gives
            // 1700000000.
            double currentTime = currentMillisecond / 1000.0;

            // Formatted in UTC whatever the device zone is; the device offset travels separately
            // as time_offset.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US);
            simpleDateFormat.setTimeZone( TimeZone.getTimeZone( "UTC"));

            json.put("time", (long) currentTime);
            json.put("time_offset", offset);
            json.put("timestamp", simpleDateFormat.format(new Date(currentMillisecond)));

            if(start_time != null) {
                // Seconds since timeEvent, e.g. a start at 10000 ms and a track at 12500 ms give
                // 12.5 - 10.0 = 2.5.
                double currentDurationTime = currentTime - start_time / 1000.0;
                json.put("duration", currentDurationTime);
            }

            JSONObject properties = new JSONObject();
            if (quit != null) {
                // Keys are copied into a fresh object, so quit is not modified. A null or empty
                // quit yields an empty "info".
                for (final Iterator<String> iter = quit.keys(); iter.hasNext(); ) {
                    final String key = iter.next();
                    properties.put(key, quit.get(key));
                }
            }
            json.put("info", properties);

            // if SessionInfo not yet created, Start Session.
            if (mSessionManager.sessionInfo == null) {
                mSessionManager.startSession();
            }

            // increase SessionInfo::eventSeq
            SessionInfo sessionInfo = mSessionManager.sessionInfo;
            // The sequence is bumped before the event is queued, so a later JSONException still
            // leaves it advanced.
            sessionInfo.eventSeq = sessionInfo.eventSeq + 1;
            json.put("event_seq", sessionInfo.eventSeq);

            // Fill the event_prev if current session event
            String eventSessionId = sessionInfo.sessionId;
            // event_prev is attached only when the previous tracked event stored this same
            // sessionId reference, so the first event after a session change gets none.
            if (eventPrevSessionId != null && eventPrevSessionId == eventSessionId) {
                JSONObject jsonPrev = new JSONObject();
                jsonPrev.put("type", eventPrevType.getValue());
                jsonPrev.put("name", eventPrevName);
                json.put("event_prev", jsonPrev);
            }

            LumberjackEvent sess = new LumberjackEvent( eventType.getValue(), category, name, json, sessionInfo );
            // 1: queue the event
            Message message = Message.obtain();
            message.what = 1;
            message.obj = sess;
            mMessages.worker.runMessage(message);

            // These fields are static and shared by every instance. They update only after the
            // message is handed off, so a JSONException leaves them pointing at the earlier event.
            eventPrevSessionId = eventSessionId;
            eventPrevType = eventType;
            eventPrevName = category;

        } catch (JSONException e) {
            LumberjackLog.error(LOG_TAG, "Exception tracking event " + e.getMessage());
        }
    }


    /**
     * 이벤트를 추적하는 함수
     *
     * @param   eventType   lumberjack의 event info 변수
     * @param   category    String: 체계적으로 분석하고자 하는 함수별 그룹
     * @param   name        String: 지정된 카테고리에서 관찰된 특정 액션
     * @param attributes : 용도별 작명법 : 예) 정수형=recon(마이너 타입)_i, value(메이저 타입)_i, view(밸류)_b
     */
    public void trackAttributes(AOLbjkEventType eventType, String category, String name, Object... attributes) {
        // Attributes are read as key, value pairs. A value's type adds a suffix to its key, e.g.
        // ("count", 3, "shown", true) gives {"count_i":3,"shown_b":true}. Other types keep the
        // bare key, and a trailing key with no value is dropped.
        if (attributes.length > 0) {
            Map<String, Object> map = new HashMap<String, Object>();
            try {
                String lastKey = null;
                for (Object obj : attributes) {
                    if (lastKey == null) {
                        lastKey = (String) obj;
                    } else {
                        if (obj instanceof Integer) {
                            lastKey += "_i";
                        } else if (obj instanceof Boolean) {
                            lastKey += "_b";
                        } else if (obj instanceof Float || obj instanceof Double) {
                            lastKey += "_f";
                        }

                        map.put(lastKey, obj);
                        lastKey = null;
                    }
                }
            } catch (Exception e) {
                LumberjackLog.error(LOG_TAG, "error=" + e.getMessage());
            }
            JSONObject properties = new JSONObject(map);
            this.track(eventType, category, name, properties);
        } else {
            this.track(eventType, category, name, null);
        }
    }

    /**
     * 이벤트를 추적하는 함수
     *
     * @param   eventType   lumberjack의 event info 변수
     * @param   category    String: 체계적으로 분석하고자 하는 함수별 그룹
     * @param   name        String: 지정된 카테고리에서 관찰된 특정 액션
     * @param properties : 속성들을 담고 있는 Map
     */
    public void trackMap(AOLbjkEventType eventType, String category, String name, Map<String, Object> properties) {
        if (properties == null) {
            this.track(eventType, category, name, null);
        } else {
            try{
                // A null key makes this throw NullPointerException, and then the event is not
                // tracked at all.
                JSONObject jsonObject = new JSONObject(properties);
                this.track(eventType, category, name, jsonObject);
            } catch (NullPointerException e) {
                LumberjackLog.warn(LOG_TAG, "Can't have null keys in the properties of trackMap!");
            }
        }
    }

    public void flush() {
        // 2: flush request
        Message message = Message.obtain();
        message.what = 2;
        mMessages.worker.runMessage(message);
    }

    /**
     * 지정된 Activity Context를 추적하고 있는 Activity Session에 연결합니다.
     *
     * @param context 활동 세션에 연결할 컨텍스트입니다.
     */
    public void connectActivity(Activity context) {
        SessionManager sessionManager = mSessionManager;
        // The SessionManager lock makes the add and the session start one step relative to
        // disconnectActivity.
        synchronized (sessionManager) {
            sessionManager.connectedActivities.add(context);
            if (sessionManager.sessionInfo == null) {
                sessionManager.startSession();
            }
        }
    }

    /**
     * 지정된 컨텍스트를 추적하고 있는 연결된 액티비티 세션을 분리합니다.
     *
     * @param context 활동 세션을 연결 해제할 Context입니다.
     */
    public void disconnectActivity(Activity context, boolean finishing) {
        SessionManager sessionManager = mSessionManager;
        synchronized (sessionManager) {
            sessionManager.connectedActivities.remove(context);
            // The session ends only when no connected activity remains. That includes removing an
            // activity that was never connected while the collection is already empty.
            if (sessionManager.connectedActivities.isEmpty()) {
                sessionManager.endSession(finishing);
            }
        }
    }

}
