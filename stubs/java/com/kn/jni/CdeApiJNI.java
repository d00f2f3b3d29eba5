/*
 * Gives Java bodies to methods that a SWIG-generated JNI class declares native and forwards to C;
 * none of these methods is native. Addresses passed to and from the wrappers are keys into heap or
 * slots of cells, not memory. Field getters and setters read and write the S maps by field name,
 * and casts and frompointer return the address unchanged. Most engine calls are static
 * synchronized: they change static state under the class lock and return at once. Their callbacks
 * go straight to the Java Callback from one daemon thread, which frees each task's scratch structs
 * after the task returns.
 */
package com.kn.jni;

import static com.kn.jni.KN_CALL_STATUS.*;
import static com.kn.jni.KN_CALL_TYPE.*;
import static com.kn.jni.KN_DB_STATUS.*;
import static com.kn.jni.KN_ERROR.*;
import static com.kn.jni.KN_FLOOR_STATUS.*;
import static com.kn.jni.KN_FLOOR_STATUS_REASON.*;
import static com.kn.jni.KN_OPERATION_TYPE.*;
import static com.kn.jni.KN_PRESENCE_STATUS.*;
import static com.kn.jni.KN_SERVER_RESPONSE_CODE.*;
import static com.kn.jni.KN_SUB_CONFIG_INFO_TYPE.*;
import static com.kn.jni.kn_kap_bt_incoming_acc_event_enum.*;

import com.bravera.ttalk.util.Logger;
import com.fenmezo.jni.JNIBridge;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Stand-in for the maker's native client engine (libcdeAndroidPort), which the app reaches through
 * this SWIG class. It does the engine's work in memory from what the app hands it, and its server
 * side (accounts, the other parties of calls and alerts) is a plain stand-in inside it.
 * <ul>
 * <li>Memory is an address space: every struct, pointer array and enum holder has an address, a
 * struct's element i of a block lies at base + 16 * i, and a struct freed while an array or pointer
 * field still refers to it lives on until that reference goes.</li>
 * <li>Engine functions check and apply their request synchronously and report the outcome later,
 * on the engine's own thread, through the registered Callback.</li>
 * <li>What the engine needs from the platform it takes from JNIBridge; JNIBridge's native methods
 * reach it through libcdeAndroidPort (stubs/native) at onReceiveEvent and the methods beside it.</li>
 * <li>serverSubscriber, serverCall, serverFloor, serverEnd, serverIpa and serverLogRequest start what
 * the server would: another subscriber's presence, an incoming call, its talk bursts and end, an alert,
 * a request for the client's logs (serverUploads holds the archives it took); serverFeatures,
 * serverSubscription and serverGroup provision the subscriber's features, subscription type and limits,
 * and corporate groups; serverLocationTimer sets the location publish interval, and serverLocation reads
 * back what a subscriber published.</li>
 * </ul>
 */
public class CdeApiJNI implements CdeApiConstants {

  // ---- memory ----

  /** A struct: fields by name; numbers are Number, pointers P, embedded structs S. */
  static final class S extends HashMap<String, Object> { long at; int refs, span = 1; boolean dead; }
  /** A pointer field's value. */
  static final class P { final long a; P(long a) { this.a = a; } }

  static final Map<Long, Object> heap = new ConcurrentHashMap<>();
  static final AtomicLong brk = new AtomicLong(0x10000000L);
  /** Ints and enum holders: a ring of cells below the heap, reused after 65536 allocations. */
  static final long CELLS = 0x100000L;
  static final long[] cells = new long[1 << 16];
  static final AtomicInteger cellNext = new AtomicInteger();
  /** Structs the engine built for the upcall under way; freed after it returns. */
  static final List<Long> scratch = new ArrayList<>();

  static long alloc(Object o) { return place(brk.getAndAdd(16), o); }
  static long place(long a, Object o) { if (o instanceof S) ((S) o).at = a; heap.put(a, o); return a; }
  static long block(int n) {
    long a = brk.getAndAdd(16L * Math.max(n, 1));
    for (int i = 0; i < n; i++) place(a + 16L * i, new S());
    if (n > 0) s(a).span = n;
    return a;
  }
  /**
   * The index wraps with & 0xffff, so the 65,537th call returns the first call's address again and
   * zeroes it; a holder still in use then loses its value. A SWIG pointer class such as intp
   * instead gets fresh storage from each new_intp.
   */
  static long cell() { int i = cellNext.getAndIncrement() & 0xffff; cells[i] = 0; return CELLS + 16L * i; }
  static long cell(long v) { long c = cell(); cs(c, v); return c; }
  static long cv(long a) { return cells[(int) ((a - CELLS) >> 4)]; }
  static void cs(long a, long v) { if (a != 0) cells[(int) ((a - CELLS) >> 4)] = v; }
  static S s(long a) {
    Object o = heap.get(a);
    if (o instanceof S) return (S) o;
    throw new IllegalArgumentException("no struct at 0x" + Long.toHexString(a));
  }
  static long[] arr(long a) { return (long[]) heap.get(a); }
  static long n(long p, String f) { Object v = s(p).get(f); return v instanceof P ? ((P) v).a : v == null ? 0 : ((Number) v).longValue(); }
  static String t(long p, String f) { return (String) s(p).get(f); }
  static void set(long p, String f, long v) { s(p).put(f, v); }
  static void set(long p, String f, Object v) { s(p).put(f, v); }
  static long emb(long p, String f) {
    S o = s(p);
    Object v = o.get(f);
    if (!(v instanceof S)) { S c = new S(); alloc(c); o.put(f, c); v = c; }
    return ((S) v).at;
  }
  static void copy(long d, long src) {
    if (src == 0) return;
    for (Map.Entry<String, Object> e : s(src).entrySet()) {
      Object v = e.getValue();
      if (v instanceof S) copy(emb(d, e.getKey()), ((S) v).at);
      else if (v instanceof P) ptr(d, e.getKey(), ((P) v).a);
      else s(d).put(e.getKey(), v);
    }
  }
  static void ptr(long p, String f, long a) {
    synchronized (heap) { ref(a); Object old = s(p).put(f, new P(a)); if (old instanceof P) unref(((P) old).a); }
  }
  static void slot(long p, int i, long a) { synchronized (heap) { long[] x = arr(p); ref(a); unref(x[i]); x[i] = a; } }
  static void ref(long a) { Object o = heap.get(a); if (o instanceof S) ((S) o).refs++; }
  static void unref(long a) { Object o = heap.get(a); if (o instanceof S && --((S) o).refs <= 0 && ((S) o).dead) free(a); }
  /** Frees what lives at a (cells are never freed); a struct still referred to goes when its last reference does. */
  public static void free(long a) {
    synchronized (heap) {
      Object o = heap.get(a);
      if (o instanceof S && ((S) o).refs > 0) { ((S) o).dead = true; return; }
      if (heap.remove(a) == null) return;
      if (o instanceof long[]) for (long e : (long[]) o) unref(e);
      if (!(o instanceof S)) return;
      S x = (S) o;
      for (Object v : x.values()) {
        if (v instanceof S) { ((S) v).refs = 0; free(((S) v).at); }
        else if (v instanceof P) unref(((P) v).a);
      }
      for (int i = 1; i < x.span; i++) free(a + 16L * i);
    }
  }

  // ---- the engine thread and its upcalls ----

  static volatile Callback cb;
  static volatile VendorCallback vcb;
  static final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread th = new Thread(r, "cde-engine");
    th.setDaemon(true);
    return th;
  });
  static void post(long ms, Runnable r) {
    loop.schedule(() -> {
      try { r.run(); } catch (Throwable x) { x.printStackTrace(); }
      finally { for (long a : scratch) free(a); scratch.clear(); }
    }, ms, TimeUnit.MILLISECONDS);
  }
  static void up(Consumer<Callback> f) { Callback c = cb; if (c != null) f.accept(c); }
  /** On the engine thread only: a struct or pointer array for the upcall under way. */
  static long tmp(Object o) {
    long a = alloc(o);
    scratch.add(a);
    if (o instanceof long[]) for (long e : (long[]) o) ref(e);
    return a;
  }
  static long st(Object... kv) {
    long p = tmp(new S());
    for (int i = 0; i < kv.length; i += 2) s(p).put((String) kv[i], kv[i + 1]);
    return p;
  }
  static void log(String m) { if (logLevel > 0) Logger.d("CDE", m); }
  static void respond(KN_OPERATION_TYPE op, KN_SERVER_RESPONSE_CODE code) {
    log(op + " " + code);
    up(c -> c.KN_OnServerResponseRecievedCB(op, code, null));
  }
  static void db(KN_DB_STATUS s, long data) {
    log(s.toString());
    up(c -> c.KN_OnGroupMgmtInfoChangeCB(s, data == 0 ? null : new SWIGTYPE_p_void(data, false)));
  }
  static void changed(KN_DB_STATUS s) { post(SETUP_MS, () -> db(s, 0)); }
  /** Pairs of KN_SUB_CONFIG_INFO_TYPE and the address of its data. */
  static void config(Object... typeData) {
    long[] a = new long[typeData.length / 2];
    for (int i = 0; i < a.length; i++)
      a[i] = st("configInfoType", ((KN_SUB_CONFIG_INFO_TYPE) typeData[2 * i]).swigValue(), "data", new P((Long) typeData[2 * i + 1]));
    long list = tmp(a);
    up(c -> c.KN_OnSubscriberConfigInfoChangeCB(new SWIGTYPE_p_p_KN_SubscriberConfigInfo(list, false), a.length));
  }
  static short r(long e, KN_ERROR k) { cs(e, k.swigValue()); return (short) (k == KN_SUCCESS ? 1 : 0); }
  static void out(byte[] b, int cap, long len, String v) {
    byte[] x = (v == null ? "" : v).getBytes();
    int m = Math.max(0, Math.min(x.length, Math.min(cap, b.length)));
    System.arraycopy(x, 0, b, 0, m);
    if (m < b.length) b[m] = 0;
    cs(len, m);
  }
  static int num(String v, int d) { try { return Integer.parseInt(v.trim()); } catch (RuntimeException x) { return d; } }

  // ---- the engine's state: what activation, login and the app handed it ----

  static final int AVAILABLE = KN_ICON_AVAILABLE.swigValue(), DND = KN_ICON_DND.swigValue(), OFFLINE = KN_ICON_OFFLINE.swigValue(),
      PRIVATE = KN_ONE_TO_ONE_PRIVATE_CALL.swigValue(), GROUP = KN_PRE_ARRANGED_GROUP_CALL.swigValue(),
      ADHOC = KN_ADHOC_GROUP_CALL.swigValue(), BROADCAST = KN_BROADCAST_GROUP_CALL.swigValue(),
      SELF_GRP = KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP.swigValue(),
      G3 = KN_BEARER_TYPE.KN_NETWORK_BEARER_3G.swigValue(), WIFI = KN_BEARER_TYPE.KN_NETWORK_BEARER_WIFI.swigValue();
  /** The stand-in server's fixed provisioning; what the operator provisions per subscriber is below (serverSubscription). */
  static final int MAX_PRIORITY = KN_MAX_SCAN_LIST_GROUPS_COUNT, NET_DOWN_WAIT = 60, LOC_PUBLISH_MS = 300000, SETUP_MS = 300, FLOOR_GAP_MS = 500;
  static final String TU_SMS = "7878", CONTACTS = "11111111111";
  /** Feature bit 31: camping on corporate groups, which the server grants without the client asking. */
  public static final long CAMP_GROUPS = 1L << 31;

  static final class Mem { String name; final String uri; Mem(String name, String uri) { this.name = name; this.uri = uri; } }
  static final class Grp {
    final String id; String name; final int type; final Map<String, Mem> m = new LinkedHashMap<>();
    Grp(String id, String name, int type) { this.id = id; this.name = name; this.type = type; }
  }
  static final class Scan { final String id; String name; final Map<String, Long> g = new LinkedHashMap<>(); Scan(String id) { this.id = id; } }
  static final class Call {
    long id, start, lastReq; final long created = System.currentTimeMillis(); int type; int[] report;
    boolean in, up, floor, remote, ipa; String thread, display, from, fromName, talker; String[] parts;
  }
  static final class Rec { long id, time, dur; int type, dir, flags, ptype; String thread, caller, callerId, display; String[] parts; int[] report; }
  static final class Party { String name; int icon; }

  static JNIBridge bridge;
  static boolean inited, platform, alarmPort, kapPort, alarms, activated, loggedIn, wantLogin, dnd, delta = true, wifiOnly, wifiAllowed = true, gsmCall;
  static String msisdn, actKey, name, mobileIp, wifiIp, lastIp, btHandle, activeScan, camped;
  static String[] plan;
  static long features, downTimer, smsSeq, seq, logLevel;
  static int autoLogin = KN_AUTOLOGIN_STATE.KN_AUTOLOGIN_STATE_INVALID.swigValue(), bearer = -1, tgscMode,
      campState = KN_CAMPING_STATE.KN_CAMPING_STATE_OFF.swigValue();
  static final Grp contacts = new Grp(CONTACTS, "", -1);
  static final Map<String, Grp> groups = new LinkedHashMap<>();
  static final Map<String, Integer> favs = new LinkedHashMap<>();
  static final Map<String, Scan> scans = new LinkedHashMap<>();
  static final Map<Long, Call> calls = new LinkedHashMap<>();
  static final List<Rec> hist = new ArrayList<>();
  static final Map<Long, Runnable> timers = new ConcurrentHashMap<>();
  static final Map<String, Long> portFns = new ConcurrentHashMap<>();
  static Map<String, String> lastKap = Collections.emptyMap();
  // the server's side
  static final Map<String, Party> parties = new HashMap<>();
  static final Map<String, String> codes = new HashMap<>();  // activation codes the operator issued, by subscriber
  static final Map<String, byte[]> uploads = new LinkedHashMap<>();  // the log archives clients uploaded, by file name
  static final Map<String, String> located = new HashMap<>();  // the last location each subscriber published
  static String acctUri, acctCred;
  static long offered = ~CAMP_GROUPS;  // the features the operator provisioned for the subscriber
  // the subscription type (KN_SUBSCRIPTION_TYPE) and the limits the operator provisioned for the subscriber
  static int subType = KN_SUBSCRIPTION_TYPE.KN_SUB_TYPE_PUBLIC.swigValue(), maxContacts = 1000, maxCorpContacts, maxGroups = 100, maxCorpGroups,
      maxMembers = 250, maxFavContacts = 300, maxFavGroups = 50;

  static String val(int key) { return platform ? JNIBridge.getValueOf(key) : null; }
  static String cred() { return actKey != null ? actKey : val(1); }
  static String selfUri() { return tel(msisdn); }
  /** The North American dial plan (country code, international and national prefixes): the server's own. */
  static final String[] NANP = {"1", "011", "1"};
  /** A number as a tel URI in E.164, by the home network's dial plan. */
  static String tel(String num) { return tel(num, plan); }
  /** A number the server is handed, by its own dial plan whether or not the client has started. */
  static String serverTel(String num) { return tel(num, NANP); }
  /** Without a dial plan only an international number ("+...") is valid; null when it is not valid. */
  static String tel(String num, String[] plan) {
    if (num == null) return null;
    String v = num.trim().startsWith("tel:") ? num.trim().substring(4) : num.trim(), d = v.replaceAll("[^0-9]", "");
    if (d.isEmpty() || !v.startsWith("+") && plan == null) return null;
    if (!v.startsWith("+")) {
      if (d.startsWith(plan[1])) d = d.substring(plan[1].length());
      else if (d.length() == 10) d = plan[0] + d;
    }
    return "tel:+" + d;
  }
  static int icon(String uri) {
    Party p = parties.get(uri);
    return !loggedIn ? OFFLINE : p == null ? KN_ICON_UNKNOWN.swigValue() : p.icon;
  }
  static int selfIcon() { return (!loggedIn ? KN_ICON_OFFLINE : dnd ? KN_ICON_DND : KN_ICON_AVAILABLE).swigValue(); }
  static String displayName(String uri) {
    Mem m = contacts.m.get(uri);
    Party p = parties.get(uri);
    return m != null ? m.name : p != null && p.name != null ? p.name : uri.substring(4);
  }
  static Grp grp(String id) { return CONTACTS.equals(id) ? contacts : groups.get(id); }
  static Mem find(Grp g, String id) { return g.m.get(tel(id)); }

  // ---- platform port: the tables the vendor callback fills, served by JNIBridge ----

  static long port(String fn) { return portFns.computeIfAbsent(fn, CdeApiJNI::alloc); }
  public static short kn_plt_vendor_getFactoryImpls(long p, kn_plt_platform_interface po, long a, kn_plt_audio_device_interface ao) {
    for (String f : new String[] {"init", "shutdown", "get", "action", "registerForEvents", "createLogEntry"}) ptr(p, f, port(f));
    return 1;  // no audio device of its own: audio is routed with JNIBridge.setAudioInCall
  }
  public static short kn_plt_vendor_getHookImpls(long p, kn_plt_vendor_hook_funcs o) { return 1; }  // no HTTP hook: the server is in process
  public static short kn_plt_vendor_getKapBtImpls(long p, kn_plt_kap_bt_interface o) {
    for (String f : new String[] {"initiate_connection", "send_msg", "release_connection", "register_callbacks", "deregister_callbacks"})
      ptr(p, "plt_vendor_kap_bt_" + f, port(f));
    return 1;
  }
  public static short kn_plt_vendor_alarm_funcs(long p, kn_vendor_alarm_interface o) {
    ptr(p, "init_alarm", port("setAlarm"));
    ptr(p, "deinit_alarm", port("cancelAlarm"));
    return 1;
  }
  public static void setCallback(long h, Callback obj) { cb = obj; }
  public static void delCallback() { cb = null; }
  public static void setVendorCallback(long h, VendorCallback obj) { vcb = obj; }
  public static void delVendorCallback() { vcb = null; }
  /**
   * Stores the Java Callback at its handle h in heap, replacing the placeholder that new_Callback
   * put there. own and weak are ignored, whereas SWIG keeps a weak or strong global reference
   * according to them. The engine here reaches the callback through cb (setCallback), not through
   * this entry.
   */
  public static void Callback_director_connect(Callback obj, long h, boolean own, boolean weak) { place(h, obj); }
  /**
   * Does nothing in this stub; SWIG switches the director's global reference between weak and
   * strong here.
   */
  public static void Callback_change_ownership(Callback obj, long h, boolean take) {}
  public static void VendorCallback_director_connect(VendorCallback obj, long h, boolean own, boolean weak) { place(h, obj); }
  public static void VendorCallback_change_ownership(VendorCallback obj, long h, boolean take) {}

  // ---- lifecycle, activation, login ----

  public static synchronized short KN_InitEngine(long e) {
    if (inited) return r(e, KN_CANNOT_CALL_THE_API);
    inited = true;
    post(0, () -> {
      VendorCallback v = vcb != null ? vcb : new VendorCallback();
      kn_plt_platform_interface plt = new kn_plt_platform_interface();
      kn_vendor_alarm_interface al = new kn_vendor_alarm_interface();
      kn_plt_kap_bt_interface kb = new kn_plt_kap_bt_interface();
      boolean ok = v.kn_plt_vendor_getFactoryImpls(plt, new kn_plt_audio_device_interface()) == 1
          && n(kn_plt_platform_interface.getCPtr(plt), "init") != 0;
      boolean alarm = v.kn_plt_vendor_alarm_funcs(al) == 1 && n(kn_vendor_alarm_interface.getCPtr(al), "init_alarm") != 0;
      boolean kap = v.kn_plt_vendor_getKapBtImpls(kb) == 1 && n(kn_plt_kap_bt_interface.getCPtr(kb), "plt_vendor_kap_bt_initiate_connection") != 0;
      synchronized (CdeApiJNI.class) {
        JNIBridge jb = ok ? new JNIBridge() : null;
        try {
          if (jb != null) jb.init();
        } catch (RuntimeException x) {
          jb = null;  // the platform could not start
        }
        bridge = jb;
        inited = platform = jb != null;
        if (platform) {
          alarmPort = alarm;
          kapPort = kap;
          String h = val(4);
          int mcc = h == null ? 0 : num(h.split(";")[0], 0);
          plan = mcc == 302 || mcc >= 310 && mcc <= 316 ? NANP : null;
          String[] f = Objects.toString(val(23), "").split(";");  // E;ip;ssid;E;ip;ssid;B
          for (int i = 0; i + 1 < f.length; i += 3) {
            if ("0.0.0.0".equals(f[i + 1])) continue;  // fills the list after the device's own address
            if ("34".equals(f[i])) wifiIp = f[i + 1];
            if ("29".equals(f[i])) mobileIp = f[i + 1];
          }
          bearer = bearerNow();
          lastIp = ip();
        }
      }
      boolean done = platform;
      up(c -> c.KN_OnInitCompleteCB(done ? KN_STATUS.KN_STATUS_SUCCESS : KN_STATUS.KN_STATUS_FAILURE, done ? KN_SUCCESS : KN_PLATFORM_INIT_FAILED));
    });
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_StartEngine(long e) { return r(e, inited ? KN_SUCCESS : KN_CLIENT_NOT_INITIALIZED); }
  public static synchronized short KN_StopEngine(long e) {
    if (!inited) return r(e, KN_CLIENT_NOT_INITIALIZED);
    logout(KN_DISCONNECT_REASON_NORMAL);
    post(SETUP_MS, () -> respond(KN_OPTYPE_LOGOUT, KN_SERV_LOGOUT_SUCCESS));
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_ShutdownEngine(long e, int reason) {
    KN_SHUTDOWN_REASON why = KN_SHUTDOWN_REASON.swigToEnum(reason);
    logout(KN_DISCONNECT_REASON_NORMAL);
    inited = false;
    post(0, () -> up(c -> c.KN_OnShutDownCompleteCB(why)));
    return r(e, KN_SUCCESS);
  }
  static void logout(KN_FLOOR_STATUS_REASON why) {
    for (Call c : new ArrayList<>(calls.values())) post(0, () -> end(c, why));
    loggedIn = wantLogin = false;
    cancel(downTimer);
  }
  public static synchronized short KN_SetWifiOnlyClient(long e) { wifiOnly = true; bearerChanged(); return r(e, KN_SUCCESS); }
  public static synchronized short KN_InitAlarmEngine(short init, long e) {
    if (init == 1 && !alarmPort) return r(e, KN_FEATURE_NOT_SUPPORTED);
    alarms = init == 1;
    return r(e, KN_SUCCESS);
  }
  public static short KN_GetEngineBuildInfo(long p, KN_EngineBuildInfo o, long e) {
    set(p, "majorVersion", "1");
    set(p, "minorVersion", "0");
    set(p, "patchNum", "0");
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_SetActivationKey(String key, long e) {
    if (key == null || key.isEmpty()) return r(e, KN_INVALID_ARGS);
    actKey = key;
    return r(e, KN_SUCCESS);
  }
  /** Activates over the data bearer, or by SMS to the server when there is none (continued at onReceiveEvent 17/18). */
  public static synchronized short KN_ActivateService(long e) {
    if (!platform) return r(e, KN_CLIENT_NOT_INITIALIZED);
    if (activated) return r(e, KN_POC_SERVICE_ALREADY_ACTIVATED);
    msisdn = val(2);
    String c = cred();
    if (selfUri() == null || c == null || c.isEmpty() || actKey != null && !actKey.equals(codes.get(selfUri())))
      post(SETUP_MS, () -> config(KN_CONFIG_INFO_TYPE_SUB_STATUS, cell(KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_NOT_CONFIGURED.swigValue())));
    else if (bearer != -1) activate();
    else JNIBridge.sendSMS(smsSeq = ++seq, TU_SMS, "ACTIVATE " + c);
    return r(e, KN_SUCCESS);
  }
  static void activate() {  // the server opens the account of the device's number and credential
    acctUri = selfUri();
    acctCred = cred();
    for (Grp g : groups.values()) if (g.type != SELF_GRP) withSelf(g);
    activated = true;
    autoLogin = KN_AUTOLOGIN_STATE.KN_AUTOLOGIN_STATE_ENABLED.swigValue();
    post(SETUP_MS, () -> config(KN_CONFIG_INFO_TYPE_SUB_STATUS, cell(KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_ENABLED.swigValue()),
        KN_CONFIG_INFO_TYPE_SUB_TYPE, cell(subType)));
    // with auto-login on, the newly activated client signs in by itself
    post(SETUP_MS, () -> KN_Login(0));
  }
  public static synchronized short KN_GetSubscriptionStatus(long p, long e) {
    cs(p, (!activated ? KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_NOT_CONFIGURED : !Objects.equals(acctCred, cred())
        ? KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_SIM_SWAP : KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_ENABLED).swigValue());
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetSubscriptionType(long p, long e) {
    if (!activated) return r(e, KN_POC_SERVICE_NOT_CONFIGURED);
    cs(p, subType);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetAutoLoginState(long p, long e) { cs(p, autoLogin); return r(e, KN_SUCCESS); }
  public static synchronized short KN_SetAutoLoginState(int v, long e) {
    autoLogin = v;
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_SetClientFeatureSet(String bits, long e) {
    try { features = Long.parseLong(bits.trim()); } catch (RuntimeException x) { return r(e, KN_INVALID_ARGS); }
    if (activated) post(SETUP_MS, () -> respond(KN_OPTYPE_UPDATE_FEATURE_SET, KN_SERV_STATUS_SUCCESS));
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetActiveFeatureSet(byte[] b, long len, long e) {
    if (!activated) return r(e, KN_POC_SERVICE_NOT_CONFIGURED);
    out(b, b.length, len, Long.toString(active()));
    return r(e, KN_SUCCESS);
  }
  /** The server grants what the client asks for of what the operator provisioned, and camping when provisioned. */
  static long active() { return features & offered | offered & CAMP_GROUPS; }
  public static synchronized short KN_GetEngineActiveFeatureSet(byte[] b, long e) { return KN_GetActiveFeatureSet(b, 0, e); }
  public static synchronized short KN_Login(long e) {
    if (!activated) return r(e, KN_POC_SERVICE_NOT_CONFIGURED);
    wantLogin = true;
    if (bearer != -1) login();
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_ReConnect(long e) { return KN_Login(e); }
  /** Signs in with the server, which checks the account's number and credential; login then registers and syncs. */
  static void login() {
    post(0, () -> up(c -> c.KN_OnServerRequestSendingCB(KN_OPTYPE_LOGIN)));
    loggedIn = wantLogin = Objects.equals(acctUri, selfUri()) && Objects.equals(acctCred, cred());
    if (!loggedIn) {
      post(SETUP_MS, () -> respond(KN_OPTYPE_LOGIN, KN_SERV_LOGIN_AUTH_FAILED));
      return;
    }
    lastIp = ip();
    post(SETUP_MS, () -> {
      respond(KN_OPTYPE_LOGIN, KN_SERV_STATUS_SUCCESS);
      selfPresence();
      up(c -> c.KN_OnSyncStatusChangeCB(KN_SYNC_STATUS.KN_SYNC_BEGUN, null));
      up(c -> c.KN_OnSyncStatusChangeCB(KN_SYNC_STATUS.KN_SYNC_ENDED, null));
      respond(KN_OPTYPE_ALL_REG_SUCCESS, KN_SERV_STATUS_SUCCESS);
      respond(KN_OPTYPE_TRANSPORT, KN_SERV_TRANSPORT_SUCCESS);
      presence(null);
      if ((active() & FEATURE_SCAN_LIST_SUPPORT) != 0) {
        long tg = tmp(new S());
        tgscConfig(tg);
        config(KN_CONFIG_INFO_TYPE_TGSC_INFO, tg);
      }
    });
  }

  // ---- network: the bearers JNIBridge reports ----

  static int bearerNow() { return wifiIp != null && (wifiAllowed || wifiOnly) ? WIFI : mobileIp != null && !wifiOnly ? G3 : -1; }
  static String ip() { return bearer == WIFI ? wifiIp : bearer == G3 ? mobileIp : null; }
  static void bearerChanged() {
    int was = bearer;
    String old = lastIp;
    bearer = bearerNow();
    if (bearer == was && Objects.equals(ip(), old)) return;
    if (bearer != -1) lastIp = ip();
    if (!loggedIn) {
      if (bearer != -1 && wantLogin) login();
      return;
    }
    if (bearer == -1) {
      post(0, () -> up(c -> c.KN_OnDataSessionStatusChangeCB(KN_DATA_SESSION_STATUS.KN_DATA_SESSION_DOWN)));
      downTimer = timer(NET_DOWN_WAIT, () -> {
        synchronized (CdeApiJNI.class) {
          if (bearer != -1) return;
          logout(KN_DISCONNECT_CALLER_OUT_OF_COVERAGE_AREA);
          wantLogin = true;  // signs in again when a bearer comes back
        }
        up(c -> c.KN_OnDataSessionStatusChangeCB(KN_DATA_SESSION_STATUS.KN_DATA_SESSION_WAIT_TIMER_EXPIRY));
      });
      return;
    }
    cancel(downTimer);
    KN_DATA_SESSION_STATUS ds = was == -1 && lastIp.equals(old) ? KN_DATA_SESSION_STATUS.KN_DATA_SESSION_UP : KN_DATA_SESSION_STATUS.KN_DATA_SESSION_RESET;
    if (was == -1 || was == bearer) post(0, () -> up(c -> c.KN_OnDataSessionStatusChangeCB(ds)));
    if (was != -1 && was != bearer || ds == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_RESET) {  // signs in again over the new bearer or address
      post(0, () -> respond(KN_OPTYPE_TRANSPORT, KN_SERV_TRANSPORT_INPROGRESS));
      post(SETUP_MS, () -> respond(KN_OPTYPE_TRANSPORT, KN_SERV_TRANSPORT_SUCCESS));
    }
  }
  public static synchronized short KN_GetActiveBearerType(long p, long e) { cs(p, bearer); return r(e, KN_SUCCESS); }

  // ---- timers: the engine's own, or platform alarms after KN_InitAlarmEngine(1) ----

  static long timer(int sec, Runnable r) {
    long id = ++seq;
    timers.put(id, r);
    if (alarms) JNIBridge.setAlarm(sec, id);
    else loop.schedule(() -> fire(id), sec, TimeUnit.SECONDS);
    return id;
  }
  static void fire(long id) { Runnable r = timers.remove(id); if (r != null) post(0, r); }
  static void cancel(long id) { if (timers.remove(id) != null && alarms) JNIBridge.cancelAlarm(id); }

  // ---- what JNIBridge's native methods hand on (through libcdeAndroidPort) ----

  public static synchronized void onReceiveEvent(int ev, long fd) {
    log("event " + ev + " " + fd);
    switch (ev) {
      case 21: case 22: case 20:  // GSM call started (incoming, outgoing) or over
        boolean on = gsmCall = ev != 20;
        for (Call c : calls.values()) if (c.up) post(0, () -> {  // the GSM call takes the floor and the audio
          if (on && c.floor) { c.floor = false; status(c, KN_FLOOR_CHANGE, KN_FLOOR_IDLE, KN_REASON_INVALID); }
          if (!platform) return;
          if (on) JNIBridge.unsetAudioInCall(); else JNIBridge.setAudioInCall();
        });
        break;
      case 17: case 18:  // the activation SMS was sent, or failed
        if (fd != smsSeq || smsSeq == 0) break;
        smsSeq = 0;
        if (ev == 17) activate();
        else post(0, () -> respond(KN_OPTYPE_ACTIVATION, KN_SERV_ACT_SMS_FAILED));
        break;
      case 30: case 31: logLevel = ev == 30 ? Math.max(fd, 1) : 0; break;
      case 32: case 33: wifiAllowed = ev == 32; bearerChanged(); break;
      default: break;
    }
  }
  static String cell;
  public static synchronized void onReceiveEventString(int ev, String data, String extra) {
    log("event " + ev + " " + data);
    String ip = data == null ? null : data.split(";", -1)[0];
    switch (ev) {
      case 29: mobileIp = ip; break;
      case 28: mobileIp = null; break;
      case 27: wifiIp = ip; break;
      case 26: wifiIp = null; break;
      case 19: cell = data; return;  // the cell the platform reports (mcc;mnc;lac;cell id): the bearer stays
      default: return;
    }
    bearerChanged();
  }
  public static void onReceiveAlarmEvent(long seqNum) { fire(seqNum); }
  public static synchronized void cleanJniBridgeAllocs() {
    if (btHandle != null) JNIBridge.releaseBtConnection(btHandle);
    btHandle = null;
    platform = alarms = false;
  }
  /** 35: Bluetooth on (1) or off; 36: accessory connection state (0 down, 1 up, 2 dropped, 3 reconnecting); 37: a KAP message. */
  public static synchronized void onReceiveBtEvent(int ev, String s, int n) {
    log("bt " + ev + " " + n);
    if (ev == 35 && n == 1 && btHandle == null && kapPort && platform)
      btHandle = JNIBridge.initiateBtConnection(kn_plt_kap_bt_conn_mode_enum.KN_PLT_KAP_BT_CONN_MODE_SERVER.swigValue());
    else if (ev == 35 && n != 1 && btHandle != null) { JNIBridge.releaseBtConnection(btHandle); btHandle = null; }
    else if (ev == 36 && (n == 0 || n == 1 || n == 2)) {
      if (n == 1) btHandle = s;
      kn_kap_bt_incoming_acc_event_enum k = n == 1 ? KN_KAP_BT_INCOMING_ACC_EVENT_CONNECTED
          : KN_KAP_BT_INCOMING_ACC_EVENT_DISCONNECTED;
      post(0, () -> up(c -> c.KN_OnKapBtMsgReceivedCB(k, null, null)));
    } else if (ev == 37 && s != null) {
      Map<String, String> m = new HashMap<>();  // KEY=VALUE;... with ET the event
      for (String kv : s.substring(0, Math.max(0, Math.min(n, s.length()))).trim().split(";")) {
        String[] x = kv.split("=", 2);
        if (x.length == 2) m.put(x[0].trim(), x[1].trim());
      }
      lastKap = m;
      int et = num(m.get("ET"), -1);
      kn_kap_bt_incoming_acc_event_enum k = Arrays.stream(kn_kap_bt_incoming_acc_event_enum.values()).filter(x -> x.swigValue() == et)
          .findFirst().orElse(KN_KAP_BT_INCOMING_ACC_EVENT_INVALID);
      post(0, () -> {
        long d = 0;
        if (k == KN_KAP_BT_INCOMING_ACC_EVENT_INIT)
          d = st("eAccType", num(m.get("AT"), -1), "chModelName", m.get("MN"), "isMultifuncCapable", num(m.get("FC"), 0) != 0 ? 1 : 0);
        if (k == KN_KAP_BT_INCOMING_ACC_EVENT_PTT_CALL_SETUP || k == KN_KAP_BT_INCOMING_ACC_EVENT_SEND_IPA) {
          d = st("eCallType", num(m.get("CT"), -1));
          long pi = emb(d, "paramInfo"), v = emb(pi, "value");
          set(pi, "eValueType", (m.containsKey("IN") ? kap_bt_param_info_enum.KAP_BT_PARAM_INDEX : kap_bt_param_info_enum.KAP_BT_PARAM_URI).swigValue());
          set(v, "pContactIndex", m.get("IN"));
          set(v, "pContactURI", m.get("UR"));
        }
        long data = d;
        up(c -> c.KN_OnKapBtMsgReceivedCB(k, data == 0 ? null : new SWIGTYPE_p_void(data, false), null));
        synchronized (CdeApiJNI.class) {  // the engine answers each message it took: SC=0, or 1 for an event it does not know
          if (btHandle != null && platform && m.containsKey("ET"))
            kapAck(m, (k == KN_KAP_BT_INCOMING_ACC_EVENT_INVALID ? kap_bt_event_resp_enum.KAP_BT_EVENT_RESP_FAILURE
                : kap_bt_event_resp_enum.KAP_BT_EVENT_RESP_SUCCESS).swigValue());
        }
      });
    }
  }
  /** Acknowledges the accessory's last KAP message: SC=0 for KAP_BT_EVENT_RESP_SUCCESS, else 1. */
  public static synchronized short KN_KAPBtSendMsgResp(int resp, long msg) {
    if (btHandle == null || !platform || !lastKap.containsKey("ET")) return 0;
    kapAck(lastKap, resp);
    return 1;
  }
  /** An acknowledgement frame as the app's MessageHandler writes one: EA=1xx[;CV=build];SI=;VI=;TI=;SC=n;\r */
  static void kapAck(Map<String, String> m, int resp) {
    String a = "EA=" + m.get("ET") + ("100".equals(m.get("ET")) ? ";CV=" + val(43) : "") + ";SI=" + m.getOrDefault("SI", "-1")
        + ";VI=" + m.getOrDefault("VI", "-1") + ";TI=" + m.getOrDefault("TI", "-1")
        + ";SC=" + (resp == kap_bt_event_resp_enum.KAP_BT_EVENT_RESP_SUCCESS.swigValue() ? 0 : 1) + ";\r";
    JNIBridge.sendKapBtMsg(btHandle, a, a.length());
  }

  // ---- subscriber and presence ----

  static void selfPresence() { long c = cell(selfIcon()); up(x -> x.KN_OnSelfPresenceChangeCB(new SWIGTYPE_p_KN_PRESENCE_STATUS(c, false))); }
  /** Pushes the presence of the given contacts (all when null), on the engine thread, unless a sync is running. */
  static void presence(Collection<String> uris) {
    long list;
    synchronized (CdeApiJNI.class) {
      List<String> u = new ArrayList<>(uris == null ? contacts.m.keySet() : uris);
      if (!delta || u.isEmpty()) return;
      long[] a = u.stream().mapToLong(x -> st("uri", x, "presenceStatus", icon(x))).toArray();
      list = st("count", (long) a.length, "presentityList", new P(tmp(a)), "defaultPresenceStatus", OFFLINE);
    }
    db(KN_DB_CONTACT_PRESENCE_CHANGE, list);
  }
  public static synchronized short KN_SetSubscriberAvailabilityStatus(int v, long e) {
    if (!loggedIn) return r(e, KN_NOT_LOGGED_IN);
    dnd = v == KN_AVAILABILITY_STATUS.KN_DND.swigValue();
    post(SETUP_MS, CdeApiJNI::selfPresence);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetSubscriberPresenceStatus(long p, long e) { cs(p, selfIcon()); return r(e, KN_SUCCESS); }
  public static synchronized short KN_SetSubscriberName(String v, long e) {
    if (v == null || v.isEmpty() || v.length() > KN_MAX_NAME_SIZE) return r(e, KN_INVALID_NAME_SIZE);
    if (!loggedIn) return r(e, KN_NOT_LOGGED_IN);
    name = v;
    changed(KN_DB_SUBSCRIBER_NAME_UPDATED);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetSubscriberName(byte[] b, int size, long len, long e) { out(b, size, len, name); return r(e, KN_SUCCESS); }
  public static short KN_GetSelfNameBlockingStatus(long e) { r(e, KN_SUCCESS); return 0; }  // the server locks no names
  public static synchronized short KN_GetSelfMobileNumber(byte[] b, long len, long e) {
    String u = tel(msisdn != null ? msisdn : val(2));
    if (u == null) return r(e, KN_SUBSCRIBER_INFO_UNAVAILABLE);
    out(b, b.length, len, u.substring(4));
    return r(e, KN_SUCCESS);
  }
  public static short KN_GetTUSMSAddress(byte[] b, long len, long e) { out(b, b.length, len, TU_SMS); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetClientType(long p, long e) {
    int v = num(val(38), -1);
    cs(p, (v >= 0 && v < KN_CLIENT_TYPE.values().length ? KN_CLIENT_TYPE.swigToEnum(v) : KN_CLIENT_TYPE.KN_INVALID_CLIENT_TYPE).swigValue());
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetCarrierType(long p, long e) {  // on the carrier's network when it has the carrier's SIM
    String imsi = val(1);
    cs(p, (imsi == null || imsi.isEmpty() ? KN_CARRIER_TYPE.KN_OFF_CARRIER : KN_CARRIER_TYPE.KN_ON_CARRIER).swigValue());
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetCDEDialPlan(byte[] cc, int ccN, long ccLen, byte[] idd, int iddN, long iddLen, byte[] ndd, int nddN, long nddLen, long e) {
    if (plan == null) return r(e, KN_AUTOCONFIG_INFO_UNAVAILABLE);
    out(cc, ccN, ccLen, plan[0]);
    out(idd, iddN, iddLen, plan[1]);
    out(ndd, nddN, nddLen, plan[2]);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_Format_PhoneNumber(String v, int max, byte[] b, int cap, long len, long e) {
    String u = tel(v);
    if (u == null || u.length() - 5 > max) return r(e, KN_INVALID_NUMBER_SIZE);
    out(b, cap, len, u);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetNumOfContactByType(long pub, long corp, long e) { cs(pub, maxContacts); cs(corp, maxCorpContacts); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetMaxNumOfContacts(long p, long e) { cs(p, maxContacts); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetMaxGroupsLimit(int type, long p, long e) { cs(p, type == SELF_GRP ? maxGroups : maxCorpGroups); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetMaxGroupMembersLimit(int type, long p, long e) { cs(p, maxMembers); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetMaxFavoriteCount(int type, long p, long e) {
    cs(p, type == KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_CONTACT.swigValue() ? maxFavContacts : maxFavGroups);
    return r(e, KN_SUCCESS);
  }
  public static int KN_GetMaxAdhocGrpSizeValue() { return KN_MAX_ADHOC_CALL_PARTICIPANTS; }
  public static short KN_GetLocationPublishInterval(long p, long e) { cs(p, LOC_PUBLISH_MS); return r(e, KN_SUCCESS); }
  public static short KN_GetIdOfContactGroup(int a, String b, long c, long e) { return r(e, KN_FEATURE_NOT_SUPPORTED); }
  static void tgscConfig(long p) {
    set(p, "maxNoGrpsInScanList", KN_MAX_SCAN_LIST_GROUPS_COUNT);
    set(p, "maxPriority", MAX_PRIORITY);
    set(p, "maxNoScanLists", KN_MAX_SCAN_LISTS);
    set(p, "groupDefaultPriority", MAX_PRIORITY);
    set(p, "isEditEnable", 1);
  }
  public static synchronized short KN_GetConfigInfo(int id, long data, long e) {
    if (id == KN_CONFIG_INFO_TYPE.KN_DISPATCH_SW_UPGRADE_INFO.swigValue()) cs(data, 0);  // no upgrade on offer
    else if (id == KN_CONFIG_INFO_TYPE.KN_NETWORK_DOWN_WAIT_TIMER_INFO.swigValue()) cs(data, NET_DOWN_WAIT);
    else if (id == KN_CONFIG_INFO_TYPE.KN_TGSC_CONFIG_INFO.swigValue()) tgscConfig(data);
    else return r(e, KN_FEATURE_NOT_SUPPORTED);
    return r(e, KN_SUCCESS);
  }
  /** The page's settings, kept as the server keeps them with its UI statistics: the last value of each. */
  static final Map<String, Long> settingStats = new ConcurrentHashMap<>();
  public static synchronized short KN_SetSettingInfo(long arr, long count, long e) {
    long[] a = arr(arr);
    if (a == null || count < 0 || count > a.length) return r(e, KN_INVALID_COUNT);
    for (int i = 0; i < count; i++) settingStats.put(KN_SETTING_TYPE.swigToEnum((int) n(a[i], "settingType")).toString(), n(a[i], "count"));
    return r(e, KN_SUCCESS);
  }
  public static short KN_SetDeltaChangeFlag(short f, long e) { delta = f != 0; return r(e, KN_SUCCESS); }
  // where the user is in the app: the server counts the app's events and the user's moves (its UI statistics)
  static final Map<String, Integer> uiStats = new ConcurrentHashMap<>();
  static short track(String what, long e) { uiStats.merge(what, 1, Integer::sum); return r(e, KN_SUCCESS); }
  public static short KN_SetTabInfo(int v, long e) { return r(e, KN_SUCCESS); }
  public static short KN_TrackAppEvent(int v, long e) { return track(KN_APP_EVENT.swigToEnum(v).toString(), e); }
  public static short KN_TrackUserAction(int c, int v, long e) { return track(KN_UI_COMPONENT.swigToEnum(c) + " " + KN_UI_EVENT.swigToEnum(v), e); }
  public static short KN_CurrentAppState(int v, long e) { return r(e, KN_SUCCESS); }

  // ---- contacts and groups: the contact list is the group CONTACTS ----

  static void fillMember(long p, Mem m) {
    long id = emb(p, "memberIdentity");
    set(id, "name", m.name);
    set(id, "phoneNumber", m.uri.substring(4));
    set(id, "uri", m.uri);
    set(p, "membericontype", icon(m.uri));
    set(p, "membertype", KN_MEMBER_TYPE.KN_MEMBER_TYPE_PUBLIC.swigValue());
    set(p, "mPrivilege", KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_NORMAL.swigValue());
    set(p, "memberCorp", KN_MEMBER_CORP.KN_MEMBER_CORP_KPOC.swigValue());
  }
  /** Takes n identities from a pointer array into into, checked against existing, and writes each one's tel URI back. */
  static KN_ERROR members(long arr, int n, Map<String, Mem> into, Map<String, Mem> existing, int max) {
    long[] a = arr(arr);
    if (a == null || n < 1 || n > a.length) return KN_INVALID_COUNT;
    if (existing.size() + n > max) return KN_GROUP_MEMBER_LIMIT_REACHED;
    for (int i = 0; i < n; i++) {
      String num = t(a[i], "phoneNumber"), nm = t(a[i], "name"), u = tel(num != null && !num.isEmpty() ? num : t(a[i], "uri"));
      if (u == null || u.length() - 5 > KN_MAX_PHONE_NUMBER_SIZE) return KN_INVALID_NUMBER_SIZE;
      if (u.equals(selfUri())) return KN_CANNOT_ADD_SELF_URI;
      if (nm != null && nm.length() > KN_MAX_NAME_SIZE) return KN_INVALID_NAME_SIZE;
      if (existing.containsKey(u) || into.put(u, new Mem(nm == null || nm.isEmpty() ? u.substring(4) : nm, u)) != null) return KN_MEMBER_ALREADY_EXISTS;
    }
    int i = 0;
    for (Mem m : into.values()) set(a[i++], "uri", m.uri);
    return KN_SUCCESS;
  }
  public static synchronized short KN_AddMembers(String id, int n, long arr, long e) {
    Grp g = grp(id);
    if (g == null) return r(e, KN_INVALID_GROUP_ID);
    if (!loggedIn) return r(e, KN_NOT_LOGGED_IN);
    Map<String, Mem> add = new LinkedHashMap<>();
    KN_ERROR k = members(arr, n, add, g.m, g == contacts ? maxContacts : maxMembers);
    if (k != KN_SUCCESS) return r(e, k);
    g.m.putAll(add);
    post(SETUP_MS, () -> {
      db(g == contacts ? KN_DB_CONTACT_ADDED : KN_DB_GROUP_MODIFIED, 0);
      if (g == contacts) presence(add.keySet());
    });
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_DeleteMembers(String id, int n, String[] ids, long e) {
    Grp g = grp(id);
    if (g == null) return r(e, KN_INVALID_GROUP_ID);
    if (!loggedIn) return r(e, KN_NOT_LOGGED_IN);
    if (ids == null || n < 1 || n > ids.length) return r(e, KN_INVALID_COUNT);
    List<String> del = new ArrayList<>();
    for (int i = 0; i < n; i++) {
      Mem m = find(g, ids[i]);
      if (m == null) return r(e, KN_MEMBER_NOT_EXISTS);
      del.add(m.uri);
    }
    for (String u : del) if (g.m.remove(u) != null && g == contacts) favs.remove(u);
    changed(g == contacts ? KN_DB_CONTACT_DELETED : KN_DB_GROUP_MODIFIED);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_SetMemberName(String id, String member, String v, long e) {
    Grp g = grp(id);
    if (g == null) return r(e, KN_INVALID_GROUP_ID);
    Mem m = find(g, member);
    if (m == null) return r(e, KN_MEMBER_NOT_EXISTS);
    if (v == null || v.isEmpty() || v.length() > KN_MAX_NAME_SIZE) return r(e, g == contacts ? KN_INVALID_CONTACT_NAME : KN_INVALID_MEMBER_NAME);
    if (!loggedIn) return r(e, KN_NOT_LOGGED_IN);
    m.name = v;
    changed(g == contacts ? KN_DB_CONTACT_RENAMED : KN_DB_MEMBER_NAME_CHANGED);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetMemberInfo(String id, String member, long p, KN_MemberInfo o, long e) {
    Grp g = grp(id);
    Mem m = g == null ? null : find(g, member);
    if (m == null) return r(e, g == null ? KN_INVALID_GROUP_ID : KN_MEMBER_NOT_EXISTS);
    fillMember(p, m);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetMemberName(String id, String member, short size, byte[] b, long len, long e) {
    Grp g = grp(id);
    Mem m = g == null ? null : find(g, member);
    if (m == null) return r(e, g == null ? KN_INVALID_GROUP_ID : KN_MEMBER_NOT_EXISTS);
    out(b, size, len, m.name);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetMemberPresenceStatus(String member, long p, long e) {
    String u = tel(member);
    if (u == null) return r(e, KN_INVALID_MEMBER);
    cs(p, icon(u));
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetNumOfContactMembers(long p, long e) { cs(p, contacts.m.size()); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetAllContactsInfo(int n, long arr, long e) {
    long[] a = arr(arr);
    if (a == null) return r(e, KN_NULL_POINTER);
    int i = 0;
    for (Mem m : contacts.m.values()) if (i < Math.min(n, a.length)) fillMember(a[i++], m);
    return r(e, KN_SUCCESS);
  }
  static List<Grp> groups(int filter) {
    return groups.values().stream().filter(g -> filter == KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_ALL.swigValue()
        || (filter == KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_PRE_ARRANGED.swigValue()) == (g.type == SELF_GRP)).collect(Collectors.toList());
  }
  static void fillGroup(long p, Grp g) {
    set(p, "groupId", g.id);
    set(p, "groupName", g.name);
    set(p, "groupType", g.type);
    set(p, "GroupPrivilege", KN_GROUP_PRIVILEGE.KN_GRP_PRI_NORMAL.swigValue());
    set(p, "attrType", KN_GRP_ATTR_TYPE.KN_GRP_ATTR_NORMAL.swigValue());
    set(p, "groupStatus", KN_GRP_STATUS.KN_GRP_RECORD_FINAL.swigValue());
    set(p, "availableMembers", g.m.keySet().stream().filter(u -> icon(u) == AVAILABLE).count());
    set(p, "totalGroupMembers", g.m.size());
  }
  public static synchronized short KN_GetNumOfGroups(int filter, long p, long e) { cs(p, groups(filter).size()); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetAllGroupsInfo(int filter, int n, long arr, long e) {
    long[] a = arr(arr);
    List<Grp> l = groups(filter);
    if (a == null) return r(e, KN_NULL_POINTER);
    for (int i = 0; i < Math.min(l.size(), Math.min(n, a.length)); i++) fillGroup(a[i], l.get(i));
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetNumOfGroupMembers(String id, long p, long e) {
    Grp g = groups.get(id);
    if (g == null) return r(e, KN_INVALID_GROUP_ID);
    cs(p, g.m.size());
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetGroupInfo(String id, long p, KN_GroupInfo o, int n, long arr, long e) {
    Grp g = groups.get(id);
    if (g == null) return r(e, KN_INVALID_GROUP_ID);
    fillGroup(p, g);
    long[] a = arr(arr);
    int i = 0;
    if (a != null) for (Mem m : g.m.values()) if (i < Math.min(n, a.length)) fillMember(a[i++], m);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetGroupName(String id, short size, byte[] b, long len, long e) {
    Grp g = groups.get(id);
    if (g == null) return r(e, KN_INVALID_GROUP_ID);
    out(b, size, len, g.name);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetGroupStatus(String id, long p, long e) {
    if (!groups.containsKey(id)) return r(e, KN_INVALID_GROUP_ID);
    cs(p, KN_GRP_STATUS.KN_GRP_RECORD_FINAL.swigValue());  // changes apply as they are made
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetGroupType(String id, long p, long e) {
    Grp g = groups.get(id);
    if (g == null) return r(e, KN_INVALID_GROUP_ID);
    cs(p, g.type);
    return r(e, KN_SUCCESS);
  }
  static KN_ERROR groupName(String v, Grp self) {
    if (v == null || v.isEmpty() || v.length() > KN_MAX_GROUP_NAME_SIZE) return KN_INVALID_GROUP_NAME_SIZE;
    for (Grp g : groups.values()) if (g != self && g.name.equalsIgnoreCase(v)) return KN_GROUP_ALREADY_EXISTS;
    return KN_SUCCESS;
  }
  public static synchronized short KN_CreateGroup(int type, String v, int n, long arr, byte[] b, long len, long e) {
    if (!loggedIn) return r(e, KN_NOT_LOGGED_IN);
    if (type != SELF_GRP) return r(e, KN_INVALID_PRIVILEGE);  // other groups are the server's to provision
    KN_ERROR k = groupName(v, null);
    if (k == KN_SUCCESS && groups(KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_PRE_ARRANGED.swigValue()).size() >= maxGroups) k = KN_MAX_GROUPS_EXCEEDED;
    Grp g = new Grp("grp" + (seq + 1), v, type);
    if (k == KN_SUCCESS) k = members(arr, n, g.m, Collections.emptyMap(), maxMembers);
    if (k != KN_SUCCESS) return r(e, k);
    seq++;
    groups.put(g.id, g);
    out(b, b.length, len, g.id);
    changed(KN_DB_GROUP_CREATED);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_UpdateGroup(String id, String v, int n, long arr, long e) {
    Grp g = groups.get(id);
    if (g == null) return r(e, KN_INVALID_GROUP_ID);
    if (!loggedIn) return r(e, KN_NOT_LOGGED_IN);
    if (g.type != SELF_GRP) return r(e, KN_INVALID_PRIVILEGE);
    Map<String, Mem> m = new LinkedHashMap<>();
    KN_ERROR k = groupName(v, g);
    if (k == KN_SUCCESS) k = members(arr, n, m, Collections.emptyMap(), maxMembers);
    if (k != KN_SUCCESS) return r(e, k);
    g.name = v;
    g.m.clear();
    g.m.putAll(m);
    changed(KN_DB_GROUP_MODIFIED);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_DeleteGroup(String id, long e) {
    Grp g = groups.get(id);
    if (g == null) return r(e, KN_INVALID_GROUP_ID);
    if (!loggedIn) return r(e, KN_NOT_LOGGED_IN);
    if (g.type != SELF_GRP) return r(e, KN_INVALID_PRIVILEGE);
    groups.remove(id);
    favs.remove(id);
    for (Scan s : scans.values()) s.g.remove(id);
    if (id.equals(camped)) camped = null;
    post(SETUP_MS, () -> db(KN_DB_GROUP_DELETED, st("grpId", id)));
    return r(e, KN_SUCCESS);
  }

  // ---- camping (on the server's corporate groups) ----

  static void campEvent() {
    String g = camped;
    int state = campState;
    post(SETUP_MS, () -> {
      respond(KN_OPTYPE_CAMPED_GROUP_UPDATE, KN_SERV_STATUS_SUCCESS);
      config(KN_CONFIG_INFO_TYPE_CAMP_GROUP, st("campState", state, "groupID", g));
    });
  }
  public static synchronized short KN_SetCampedGroup(String id, long e) {
    Grp g = groups.get(id);
    KN_ERROR k = !loggedIn ? KN_NOT_LOGGED_IN : g == null ? KN_INVALID_GROUP_ID : g.type == SELF_GRP ? KN_CANNOT_CAMP_PUBLIC_GROUP
        : camped != null && !camped.equals(id) ? KN_MAX_CAMP_GROUP_REACHED : KN_SUCCESS;
    if (k == KN_SUCCESS) { camped = id; campEvent(); }
    return r(e, k);
  }
  public static synchronized short KN_RemoveCampedGroup(String id, long e) {
    KN_ERROR k = !loggedIn ? KN_NOT_LOGGED_IN : !Objects.equals(camped, id) ? KN_CANNOT_REMOVE_NON_CAMPED_GROUP : KN_SUCCESS;
    if (k == KN_SUCCESS) {
      camped = null;
      campState = KN_CAMPING_STATE.KN_CAMPING_STATE_OFF.swigValue();
      campEvent();
    }
    return r(e, k);
  }
  public static synchronized short KN_SetCampingState(int v, long e) {
    boolean on = v == KN_CAMPING_STATE.KN_CAMPING_STATE_ON.swigValue();
    KN_ERROR k = !loggedIn ? KN_NOT_LOGGED_IN : on && camped == null ? KN_NO_CAMPED_GROUP : KN_SUCCESS;
    if (k == KN_SUCCESS) { campState = v; campEvent(); }
    return r(e, k);
  }
  public static synchronized short KN_GetCampingState(long p, long e) { cs(p, campState); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetCampedGroupId(int max, byte[] b, long len, long e) {
    if (camped == null) return r(e, KN_NO_CAMPED_GROUP);
    out(b, max, len, camped);
    return r(e, KN_SUCCESS);
  }

  // ---- favourites (kept by the engine alone) ----

  static String favKey(String id) { return favs.containsKey(id) ? id : favs.containsKey(tel(id)) ? tel(id) : null; }
  public static synchronized short KN_AddToFavorites(long p, KN_FavoriteEntry o, long e) {
    String id = t(p, "entryId");
    int type = (int) n(p, "entryType");
    boolean contact = type == KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_CONTACT.swigValue();
    String key = contact ? tel(id) : id;
    if (key == null || !(contact ? contacts.m.containsKey(key) : type == KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_GROUP.swigValue() && groups.containsKey(key)))
      return r(e, KN_FAVORITE_INVALID_ENTRY);
    if (favs.containsKey(key)) return r(e, KN_FAVORITE_ALREADY_EXISTS);
    if (favs.values().stream().filter(x -> x == type).count() >= (contact ? maxFavContacts : maxFavGroups))
      return r(e, contact ? KN_MAX_FAVORITE_CONTACT_REACHED : KN_MAX_FAVORITE_GROUP_REACHED);
    favs.put(key, type);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_RemoveFromFavorites(String id, long e) {
    String key = favKey(id);
    if (key == null) return r(e, KN_FAVORITE_INVALID_ENTRY);
    favs.remove(key);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_IsFavorite(String id, long e) { r(e, KN_SUCCESS); return (short) (favKey(id) != null ? 1 : 0); }
  static List<Map.Entry<String, Integer>> favs(int filter) {
    return favs.entrySet().stream().filter(x -> filter == KN_FAVORITE_FILTER.KN_FAVORITE_FILTER_ALL.swigValue() || x.getValue() == filter)
        .collect(Collectors.toList());
  }
  public static synchronized short KN_GetFavoritesCount(int filter, long p, long e) { cs(p, favs(filter).size()); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetAllFavoritesInfo(int filter, int n, long arr, long e) {
    long[] a = arr(arr);
    List<Map.Entry<String, Integer>> l = favs(filter);
    if (a == null) return r(e, KN_NULL_POINTER);
    for (int i = 0; i < Math.min(l.size(), Math.min(n, a.length)); i++) {
      set(a[i], "entryId", l.get(i).getKey());
      set(a[i], "entryType", l.get(i).getValue());
    }
    return r(e, KN_SUCCESS);
  }

  // ---- scan lists (feature bit 28) ----

  static KN_ERROR scanOk() { return (active() & FEATURE_SCAN_LIST_SUPPORT) == 0 ? KN_FEATURE_NOT_SUPPORTED : !loggedIn ? KN_NOT_LOGGED_IN : KN_SUCCESS; }
  static void scanEvent(KN_DB_STATUS s, String id) { post(SETUP_MS, () -> db(s, st("noOfLists", 1L, "pScanListId", new String[] {id}))); }
  /** Reads n {grpID, priority} from a pointer array; with update, each must be in the list already, else none may. */
  static KN_ERROR scanGroups(long arr, long n, Map<String, Long> into, Map<String, Long> list, boolean update) {
    long[] a = arr(arr);
    if (a == null || n < 1 || n > a.length) return KN_INVALID_COUNT;
    if (!update && list.size() + n > KN_MAX_SCAN_LIST_GROUPS_COUNT) return KN_SCANLIST_ENTRY_LIMIT_REACHED;
    for (int i = 0; i < n; i++) {
      String id = t(a[i], "grpID");
      long pr = n(a[i], "priority");
      if (!groups.containsKey(id) || update && !list.containsKey(id)) return KN_SCAN_LIST_GROUP_INVALID_ID;
      if (pr < 1 || pr > MAX_PRIORITY) return KN_SCAN_LIST_INVALID_PRIORITY;
      if (!update && list.containsKey(id) || into.put(id, pr) != null) return KN_SCAN_LIST_GROUP_ALREADY_IN_LIST;
    }
    return KN_SUCCESS;
  }
  static void fillScan(long p, Scan s) {
    set(p, "scanListId", s.id);
    set(p, "scanListName", s.name);
    set(p, "isActive", s.id.equals(activeScan) ? 1 : 0);
    set(p, "noOfGroups", s.g.size());
  }
  public static synchronized short KN_CreateNewTGScList(String v, long n, long arr, byte[] b, long len, short active, long e) {
    KN_ERROR k = scanOk();
    if (k == KN_SUCCESS && (v == null || v.isEmpty() || v.length() > KN_MAX_SCAN_LIST_NAME_SIZE)) k = KN_INVALID_NAME_SIZE;
    if (k == KN_SUCCESS && scans.size() >= KN_MAX_SCAN_LISTS) k = KN_MAX_SCANLISTS_EXCEEDED;
    Scan s = new Scan("scan" + (seq + 1));
    if (k == KN_SUCCESS) k = scanGroups(arr, n, s.g, Collections.emptyMap(), false);
    if (k != KN_SUCCESS) return r(e, k);
    seq++;
    s.name = v;
    scans.put(s.id, s);
    if (active != 0) activeScan = s.id;
    out(b, b.length, len, s.id);
    scanEvent(KN_DB_TGSC_LIST_CREATED, s.id);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_UpdateTGScList(String v, long n, long arr, String id, short active, long e) {
    Scan s = scans.get(id);
    KN_ERROR k = scanOk();
    if (k == KN_SUCCESS && s == null) k = KN_SCAN_LIST_INVALID_ID;
    if (k == KN_SUCCESS && (v == null || v.isEmpty() || v.length() > KN_MAX_SCAN_LIST_NAME_SIZE)) k = KN_INVALID_NAME_SIZE;
    Map<String, Long> g = new LinkedHashMap<>();
    if (k == KN_SUCCESS) k = scanGroups(arr, n, g, Collections.emptyMap(), false);
    if (k != KN_SUCCESS) return r(e, k);
    s.name = v;
    s.g.clear();
    s.g.putAll(g);
    activeScan = active != 0 ? id : id.equals(activeScan) ? null : activeScan;
    scanEvent(KN_DB_TGSC_LIST_UPDATED, id);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_DeleteTGScList(String id, long e) {
    KN_ERROR k = scanOk();
    if (k == KN_SUCCESS && scans.remove(id) == null) k = KN_SCAN_LIST_INVALID_ID;
    if (k != KN_SUCCESS) return r(e, k);
    if (id.equals(activeScan)) activeScan = null;
    scanEvent(KN_DB_TGSC_LIST_DELETED, id);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_AddGroupsToTGScList(String id, long n, long arr, long e) { return scanChange(id, n, arr, false, e); }
  public static synchronized short KN_UpdateGroupsInTGScList(String id, long n, long arr, long e) { return scanChange(id, n, arr, true, e); }
  static short scanChange(String id, long n, long arr, boolean update, long e) {
    Scan s = scans.get(id);
    KN_ERROR k = scanOk();
    if (k == KN_SUCCESS && s == null) k = KN_SCAN_LIST_INVALID_ID;
    Map<String, Long> g = new LinkedHashMap<>();
    if (k == KN_SUCCESS) k = scanGroups(arr, n, g, s.g, update);
    if (k != KN_SUCCESS) return r(e, k);
    s.g.putAll(g);
    scanEvent(update ? KN_DB_TGSC_LIST_GROUP_UPDATED : KN_DB_TGSC_LIST_GROUP_ADDED, id);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_RemoveGroupsFromTGScList(String id, long n, String[] ids, long e) {
    Scan s = scans.get(id);
    KN_ERROR k = scanOk();
    if (k == KN_SUCCESS && s == null) k = KN_SCAN_LIST_INVALID_ID;
    if (k == KN_SUCCESS && (ids == null || n < 1 || n > ids.length)) k = KN_INVALID_COUNT;
    for (int i = 0; k == KN_SUCCESS && i < n; i++) if (!s.g.containsKey(ids[i])) k = KN_SCAN_LIST_GROUP_INVALID_ID;
    if (k != KN_SUCCESS) return r(e, k);
    for (int i = 0; i < n; i++) s.g.remove(ids[i]);
    scanEvent(KN_DB_TGSC_LIST_GROUP_DELETED, id);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_SetActiveTGScList(String id, long e) {
    KN_ERROR k = scanOk();
    if (k == KN_SUCCESS && !scans.containsKey(id)) k = KN_SCAN_LIST_INVALID_ID;
    if (k != KN_SUCCESS) return r(e, k);
    activeScan = id;
    scanEvent(KN_DB_TGSC_LIST_ACTIVE_STATUS_UPDATED, id);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetActiveTGScListId(byte[] b, long len, long e) {
    if (activeScan == null) return r(e, KN_SCAN_LIST_INVALID_ID);
    out(b, b.length, len, activeScan);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_SetTGScMode(short mode, long e) {
    KN_ERROR k = scanOk();
    if (k != KN_SUCCESS) return r(e, k);
    tgscMode = mode > 0 ? 1 : 0;
    long c = cell(tgscMode);
    post(SETUP_MS, () -> db(KN_DB_TGSC_LIST_MODE_UPDATED, c));
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetTGScMode(long e) { r(e, KN_SUCCESS); return (short) tgscMode; }
  public static synchronized short KN_GetNoOfTGScLists(long p, long e) { cs(p, scans.size()); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetAllTGScLists(long max, long arr, long e) {
    long[] a = arr(arr);
    if (a == null) return r(e, KN_NULL_POINTER);
    int i = 0;
    for (Scan s : scans.values()) if (i < Math.min(max, a.length)) fillScan(a[i++], s);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetNoOfGroupsInTGScList(String id, long p, long e) {
    Scan s = scans.get(id);
    if (s == null) return r(e, KN_SCAN_LIST_INVALID_ID);
    cs(p, s.g.size());
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetTGScList(String id, long p, KN_TGSc_List_Info o, long arr, long max, long e) {
    Scan s = scans.get(id);
    if (s == null) return r(e, KN_SCAN_LIST_INVALID_ID);
    fillScan(p, s);
    long[] a = arr(arr);
    int i = 0;
    if (a != null) for (Map.Entry<String, Long> g : s.g.entrySet()) if (i < Math.min(max, a.length)) {
      set(a[i], "grpID", g.getKey());
      set(a[i++], "priority", g.getValue());
    }
    return r(e, KN_SUCCESS);
  }

  // ---- calls and floor control ----

  static void status(Call c, KN_CALL_STATUS s, KN_FLOOR_STATUS f, KN_FLOOR_STATUS_REASON why) {
    log("call " + c.id + " " + s + " " + f + " " + why);
    up(x -> x.KN_OnCallStatusChangeCB(c.id, s, f, why, KN_USER_TYPE.KN_USER_NORMAL));
  }
  static long identity(String uri, String nm) { return st("uri", uri, "phoneNumber", uri.substring(4), "name", nm); }
  /** A KN_CallInfo of an incoming call, on the engine thread. */
  static long callInfo(Call c) {
    long p = st("calltype", c.type, "displayName", c.display, "pCalledPartyId", c.type == PRIVATE ? selfUri() : c.thread);
    copy(emb(p, "callOriginator"), identity(c.from, c.fromName));
    return p;
  }
  public static synchronized short KN_MakeCall(long p, KN_CallInfo o, long idp, int screen, long e) {
    if (!loggedIn) return r(e, KN_NOT_LOGGED_IN);
    if (bearer == -1) return r(e, KN_NETWORK_ERROR);
    if (gsmCall || !calls.isEmpty() || bridge.isDeviceOnCall()) return r(e, KN_MAX_CALL_LIMIT_REACHED);
    Call c = new Call();
    c.type = (int) n(p, "calltype");
    String to = t(p, "pCalledPartyId");
    if (c.type == PRIVATE) {
      String u = tel(to);
      if (u == null) return r(e, KN_INVALID_MEMBER);
      if (u.equals(selfUri())) return r(e, KN_CANNOT_CALL_TO_SELF_MDN);
      if (icon(u) == DND) return r(e, KN_MEMBER_DND);
      if (icon(u) == OFFLINE) return r(e, KN_MEMBER_OFFLINE);
      c.thread = u;
      c.parts = new String[] {u};
      c.display = t(p, "displayName") != null ? t(p, "displayName") : displayName(u);
    } else if (c.type == GROUP || c.type == BROADCAST) {
      Grp g = groups.get(to);
      if (g == null) return r(e, KN_INVALID_GROUP_ID);
      c.thread = g.id;
      c.display = g.name;
      c.parts = g.m.keySet().stream().filter(u -> !u.equals(selfUri())).toArray(String[]::new);
    } else if (c.type == ADHOC) {
      int cnt = (int) n(p, "pMemCount");
      long base = n(p, "pMemberIdentity");
      if (cnt < 1 || cnt > KN_MAX_ADHOC_CALL_PARTICIPANTS || base == 0) return r(e, KN_INVALID_COUNT);
      c.parts = new String[cnt];
      for (int i = 0; i < cnt; i++) {
        String u = tel(t(base + 16L * i, "uri"));
        if (u == null) return r(e, KN_INVALID_MEMBER);
        if (u.equals(selfUri())) return r(e, KN_CANNOT_CALL_TO_SELF_MDN);
        c.parts[i] = u;
      }
      c.thread = String.join(",", c.parts);
    } else return r(e, KN_INVALID_ARGS);
    c.id = ++seq;
    calls.put(c.id, c);
    cs(idp, c.id);
    post(0, () -> status(c, KN_DIALING, KN_FLOOR_REQUESTED, KN_REASON_INVALID));
    post(SETUP_MS, () -> answer(c));
    return r(e, KN_SUCCESS);
  }
  /** The server sets the call up with the parties it reaches; the caller holds the floor first. */
  static void answer(Call c) {
    KN_FLOOR_STATUS_REASON why = null;
    synchronized (CdeApiJNI.class) {
      if (calls.get(c.id) != c) return;
      int[] k = new int[4];  // reached, offline, DND, not a subscriber
      for (String u : c.parts) { Party pa = parties.get(u); k[pa == null ? 3 : pa.icon == AVAILABLE ? 0 : pa.icon == DND ? 2 : 1]++; }
      if (c.type == PRIVATE) why = k[3] > 0 ? KN_DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER : k[2] > 0 ? KN_DISCONNECT_REASON_CALL_TO_A_DND_USER
          : k[1] > 0 ? KN_DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER : null;
      else why = c.parts.length == 0 ? KN_DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP : k[0] == 0 ? KN_DISCONNECT_REASON_ALL_GROUP_MEMEBERS_ARE_UNAVAILABLE : null;
      if (c.type == BROADCAST) c.report = new int[] {0, k[1], k[2], k[3], k[0], c.parts.length};
      if (why == null) { c.up = c.floor = true; c.start = System.currentTimeMillis(); }
    }
    if (why != null) { end(c, why); return; }
    if (platform) JNIBridge.setAudioInCall();
    status(c, KN_CONNECTED, KN_FLOOR_GRANTED, KN_REASON_INVALID);
  }
  /** Ends a call on the engine thread and records it. */
  static void end(Call c, KN_FLOOR_STATUS_REASON why) {
    Rec r;
    synchronized (CdeApiJNI.class) {
      if (calls.remove(c.id) == null) return;
      r = record(c);
    }
    if (c.up && platform) JNIBridge.unsetAudioInCall();
    status(c, KN_DISCONNECTED, KN_FLOOR_IDLE, why);
    if (c.in && !c.up) up(x -> x.KN_OnDisplayMissedCallAlertCB(KN_ALERT_TYPE.KN_ALERT_TYPE_MISSED_CALL, new KN_CallInfo(callInfo(c), false)));
    histEvent(r);
  }
  public static synchronized short KN_AcquireFloor(long id, long e) {
    Call c = calls.get(id);
    if (c == null) return r(e, KN_INVALID_CALL_ID);
    if (!c.up) return r(e, KN_CANNOT_CALL_THE_API);
    long now = System.currentTimeMillis();
    if (now - c.lastReq < FLOOR_GAP_MS) return r(e, KN_POC_TOO_FREQUENT_FLR_REQUESTS);
    c.lastReq = now;
    boolean granted = !c.remote && !gsmCall;
    c.floor |= granted;
    post(0, () -> {
      status(c, KN_FLOOR_CHANGE, KN_FLOOR_REQUESTED, KN_REASON_INVALID);
      status(c, KN_FLOOR_CHANGE, granted ? KN_FLOOR_GRANTED : KN_FLOOR_DENIED, KN_REASON_INVALID);
    });
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_ReleaseFloor(long id, long e) {
    Call c = calls.get(id);
    if (c == null) return r(e, KN_INVALID_CALL_ID);
    if (c.floor) {
      c.floor = false;
      post(0, () -> status(c, KN_FLOOR_CHANGE, KN_FLOOR_IDLE, KN_REASON_INVALID));
    }
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_EndCall(long id, short reason, long e) {
    Call c = calls.get(id);
    if (c == null) return r(e, KN_INVALID_CALL_ID);
    post(0, () -> {
      status(c, KN_HANGINGUP, KN_FLOOR_IDLE, KN_REASON_INVALID);
      end(c, KN_DISCONNECT_REASON_NORMAL);
    });
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_ChangeCallState(long id, int state, long e) {
    Call c = calls.get(id);
    if (c == null) return r(e, KN_INVALID_CALL_ID);
    KN_CALL_STATUS s = state == KN_CALL_STATE.KN_CALL_HOLD.swigValue() ? KN_HOLD : KN_UNHOLD;
    post(0, () -> status(c, s, c.floor ? KN_FLOOR_GRANTED : c.remote ? KN_FLOOR_TAKEN : KN_FLOOR_IDLE, KN_REASON_INVALID));
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetFloorStatus(long id, long p, long e) {
    Call c = calls.get(id);
    if (c == null) return r(e, KN_INVALID_CALL_ID);
    cs(p, (c.floor ? KN_FLOOR_GRANTED : c.remote ? KN_FLOOR_TAKEN : KN_FLOOR_IDLE).swigValue());
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetCallInfo(long id, long p, KN_CallInfo o, long e) {
    Call c = calls.get(id);
    if (c == null) return r(e, KN_INVALID_CALL_ID);
    set(p, "calltype", c.type);
    set(p, "displayName", c.display);
    set(p, "pCalledPartyId", c.in && c.type == PRIVATE ? selfUri() : c.thread);
    long id0 = emb(p, "callOriginator");
    set(id0, "uri", c.in ? c.from : selfUri());
    set(id0, "phoneNumber", (c.in ? c.from : selfUri()).substring(4));
    set(id0, "name", c.in ? c.fromName : name);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetTalkerInfo(long id, long p, KN_TalkerInfo o, long e) {
    Call c = calls.get(id);
    if (c == null || c.talker == null) return r(e, c == null ? KN_INVALID_CALL_ID : KN_DB_RECORD_NOT_FOUND);
    long m = alloc(new S());
    set(m, "uri", c.talker);
    set(m, "phoneNumber", c.talker.substring(4));
    set(m, "name", displayName(c.talker));
    ptr(p, "pCurrentTalker", m);
    s(m).dead = true;  // lives as long as the talker info refers to it
    return r(e, KN_SUCCESS);
  }
  static void talker(Call c) {
    String u = c.talker;
    if (u == null) return;
    long m = identity(u, displayName(u));
    up(x -> x.KN_OnCallInfoChangeCB(c.id, new KN_TalkerInfo(st("pCurrentTalker", new P(m)), false)));
    if (platform) JNIBridge.sendRequest(1);  // first audio of the talk burst
  }

  // ---- instant personal alerts ----

  static Call ipa(String uri, boolean in) {
    Call c = new Call();
    c.id = ++seq;
    c.in = in;
    c.ipa = true;
    c.type = PRIVATE;
    c.thread = c.from = uri;
    c.parts = new String[] {uri};
    c.display = c.fromName = displayName(uri);
    return c;
  }
  public static short KN_SendInstantPersonalAlert(String id, long idp, int screen, long e) { return KN_SendInstantPersonalAlert(id, idp, e); }
  public static synchronized short KN_SendInstantPersonalAlert(String id, long idp, long e) {
    if (!loggedIn) return r(e, KN_NOT_LOGGED_IN);
    String u = tel(id);
    if (u == null) return r(e, KN_INVALID_MEMBER);
    if (u.equals(selfUri())) return r(e, KN_CANNOT_CALL_TO_SELF_MDN);
    if (icon(u) == DND) return r(e, KN_MEMBER_DND);
    if (icon(u) == OFFLINE) return r(e, KN_MEMBER_OFFLINE);
    Call c = ipa(u, false);
    Rec rec = record(c);
    cs(idp, c.id);
    post(SETUP_MS, () -> {  // the server delivers it to the party, if it can
      KN_ERROR why;
      synchronized (CdeApiJNI.class) {
        Party pa = parties.get(u);
        why = pa == null ? KN_USER_NON_POC_SUBSCRIBER : pa.icon == DND ? KN_MEMBER_DND : pa.icon != AVAILABLE ? KN_MEMBER_OFFLINE : KN_SUCCESS;
      }
      up(x -> x.KN_onIpaDeliveryStatusCb(c.id, (short) (why == KN_SUCCESS ? 1 : 0), why));
      histEvent(rec);
    });
    return r(e, KN_SUCCESS);
  }

  // ---- call history ----

  static Rec record(Call c) {
    Rec r = new Rec();
    r.id = ++seq;
    r.thread = c.thread;
    r.time = c.created / 1000;
    r.dur = c.up ? (System.currentTimeMillis() - c.start) / 1000 : 0;
    r.type = (c.ipa ? KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_IPA : c.type == PRIVATE ? KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_PVT_CALL
        : c.type == ADHOC ? KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_CALL : c.type == BROADCAST ? KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_BGC_CALL
        : KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_CALL).swigValue();
    r.ptype = (c.type == PRIVATE ? KN_CALL_HIST_CALL_PARTICIPANTS_TYPE.KN_CALL_HIST_REC_PVT : c.type == ADHOC
        ? KN_CALL_HIST_CALL_PARTICIPANTS_TYPE.KN_CALL_HIST_REC_ADHOC : KN_CALL_HIST_CALL_PARTICIPANTS_TYPE.KN_CALL_HIST_REC_GROUP).swigValue();
    r.dir = (c.in ? KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN : KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT).swigValue();
    r.flags = (c.report != null ? KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_BGC_STATS_RECVD : !c.in ? KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_CALL_MADE
        : c.up || c.ipa ? KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_READ_STATUS : KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_CALL_MISSED).swigValue();
    r.caller = c.in ? c.fromName : name;
    r.callerId = c.in ? c.from : selfUri();
    r.display = c.display;
    r.parts = c.parts;
    r.report = c.report;
    hist.add(r);
    return r;
  }
  static void histEvent(Rec r) {
    db(KN_DB_CALL_HISTORY_UPDATED, st("ch_operation", KN_CH_Operation.KN_CH_REC_ADD.swigValue(), "threadId", r.thread, "recordId", r.id));
  }
  static void fillRec(long p, Rec r) {
    set(p, "id", r.id);
    set(p, "threadId", r.thread);
    set(p, "timeStamp", r.time);
    set(p, "durationInSecs", r.dur);
    set(p, "recordType", r.type);
    set(p, "callDir", r.dir);
    set(p, "flags", r.flags);
    set(p, "callerName", r.caller);
    set(p, "callingPartyId", r.callerId);
  }
  static void fillParts(long p, Rec r) {
    set(p, "type", r.ptype);
    set(p, "displayName", r.display);
    set(p, "numOfAdhocParticipants", r.ptype == KN_CALL_HIST_CALL_PARTICIPANTS_TYPE.KN_CALL_HIST_REC_ADHOC.swigValue() ? r.parts.length : 0);
    long u = emb(p, "u");
    set(u, "adhocCallParticipantIds", r.parts);
    set(u, "contactId", r.thread);
    set(u, "groupId", r.thread);
  }
  /** Newest first; with thread null, the newest record of each thread. */
  static List<Rec> recs(String thread) {
    Set<String> seen = new HashSet<>();
    List<Rec> l = new ArrayList<>();
    for (int i = hist.size() - 1; i >= 0; i--) {
      Rec r = hist.get(i);
      if (thread == null ? seen.add(r.thread) : thread.equals(r.thread)) l.add(r);
    }
    return l;
  }
  static Rec rec(long id) { for (Rec r : hist) if (r.id == id) return r; return null; }
  public static synchronized short KN_GetNumOfCallHistThreads(long p, long e) { cs(p, recs(null).size()); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetAllCallHistThreads(int n, long arr, long e) {
    long[] a = arr(arr);
    List<Rec> l = recs(null);
    if (a == null) return r(e, KN_NULL_POINTER);
    for (int i = 0; i < Math.min(l.size(), Math.min(n, a.length)); i++) {
      fillRec(emb(a[i], "callRec"), l.get(i));
      fillParts(emb(a[i], "participants"), l.get(i));
    }
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetNumOfCallHistThreadedCallRecs(String thread, long p, long e) { cs(p, recs(thread).size()); return r(e, KN_SUCCESS); }
  public static synchronized short KN_GetCallHistThreadedCallRecs(String thread, int n, long arr, long e) {
    long[] a = arr(arr);
    List<Rec> l = recs(thread);
    if (a == null || thread == null) return r(e, KN_NULL_POINTER);
    for (int i = 0; i < Math.min(l.size(), Math.min(n, a.length)); i++) fillRec(a[i], l.get(i));
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetCallHistRecDetails(long id, long p, KN_CallHistRecDetails o, long e) {
    Rec r = rec(id);
    if (r == null) return r(e, KN_DB_RECORD_NOT_FOUND);
    fillRec(emb(p, "callRec"), r);
    fillParts(emb(p, "participants"), r);
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_GetCallHistThreadParticipants(String thread, long p, KN_CallHistCallParticipants o, long e) {
    List<Rec> l = recs(thread);
    if (thread == null || l.isEmpty()) return r(e, KN_DB_RECORD_NOT_FOUND);
    fillParts(p, l.get(0));
    return r(e, KN_SUCCESS);
  }
  public static synchronized short KN_SetCallHistRecFlags(long id, int flags, long e) {
    Rec r = rec(id);
    if (r == null) return r(e, KN_DB_RECORD_NOT_FOUND);
    r.flags = flags;
    return r(e, KN_SUCCESS);
  }
  /** All records; a thread's; or, with a record id, that record. */
  public static synchronized short KN_ClearAllCallHistRecs(String thread, long recp, long e) {
    long id = recp == 0 ? 0 : cv(recp);
    boolean gone = hist.removeIf(r -> thread == null || thread.equals(r.thread) && (recp == 0 || r.id == id));
    return r(e, gone || thread == null ? KN_SUCCESS : KN_DB_RECORD_NOT_FOUND);
  }
  public static synchronized short KN_GetDeliveryReport(String thread, long id, long p, KN_Delivery_Report o, long e) {
    Rec r = rec(id);
    if (r == null || r.report == null || !r.thread.equals(thread)) return r(e, KN_DB_RECORD_NOT_FOUND);
    String[] f = {"noOfFailCntMissed", "noOfFailCntOffline", "noOfFailCntRejected", "noOfFailCntUnavailable", "noOfSuccessfulCalls", "totalCount"};
    for (int i = 0; i < f.length; i++) set(p, f[i], r.report[i]);
    return r(e, KN_SUCCESS);
  }

  // ---- log upload ----

  public static synchronized short KN_UploadCompressedLog(long p, KN_UploadLogDetails o, long e) {
    String f = t(p, "fileName"), dir = t(p, "pFilePath");
    if (f == null || dir == null) return r(e, KN_NULL_POINTER);
    if (bearer == -1) return r(e, KN_NETWORK_ERROR);
    post(SETUP_MS, () -> {  // the server takes the file
      short ok;
      try { byte[] b = Files.readAllBytes(new File(dir, f).toPath()); synchronized (CdeApiJNI.class) { uploads.put(f, b); } ok = 1; } catch (Exception x) { ok = 0; }
      short res = ok;
      long d = st("fileName", f, "pFilePath", dir);
      up(x -> x.KN_OnLogUploadCompletedCB(new KN_UploadLogDetails(d, false), res));
    });
    return r(e, KN_SUCCESS);
  }

  // ---- the server side: what it starts, for tests and examples ----

  static Party party(String uri, String nm, int icon) {
    Party p = parties.computeIfAbsent(uri, k -> new Party());
    if (nm != null) p.name = nm;
    p.icon = icon;
    return p;
  }
  /** The operator issues an activation code for a subscriber's number, for a client that activates with a code. */
  public static synchronized void serverActivationCode(String number, String code) { codes.put(serverTel(number), code); }
  /** The operator provisions the subscriber's features (FEATURE_* bits, and CAMP_GROUPS); the client gets them at its next login. */
  public static synchronized void serverFeatures(long bits) { offered = bits; }
  /**
   * The operator provisions a corporate group with this subscriber and the given numbers as members, or
   * adds the numbers to its corporate group of that name. A logged-in client is told at once (the
   * group's change list), another at its next sync. Returns the group's id.
   */
  public static String serverGroup(String groupName, String... numbers) {
    Grp g;
    boolean isNew;
    List<Mem> added = new ArrayList<>();
    synchronized (CdeApiJNI.class) {
      g = groups.values().stream().filter(x -> x.type != SELF_GRP && x.name.equals(groupName)).findFirst().orElse(null);
      isNew = g == null;
      if (isNew) {
        g = new Grp("corp" + ++seq, groupName, KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP.swigValue());
        groups.put(g.id, g);
        withSelf(g);
      }
      for (String num : numbers) {
        String u = serverTel(num);
        if (u != null && !g.m.containsKey(u)) { Mem m = new Mem(displayName(u), u); g.m.put(u, m); added.add(m); }
      }
      if (!loggedIn || !isNew && added.isEmpty()) return g.id;
    }
    Grp grp = g;
    post(0, () -> groupUpdated(grp, isNew, added));
    return g.id;
  }
  /** The subscriber (once activated) is a member of each corporate group. */
  static void withSelf(Grp g) { if (acctUri != null) g.m.putIfAbsent(acctUri, new Mem(displayName(acctUri), acctUri)); }
  /** The engine reports the server's change to a group: a new group as updated whole, else each member added. */
  static void groupUpdated(Grp g, boolean isNew, List<Mem> added) {
    int n = isNew ? 1 : added.size(), change = isNew ? XCAP_DIFF_GROUP_UPDATED : XCAP_DIFF_MEMBER_ADD;
    long list = block(n);
    scratch.add(list);
    for (int i = 0; i < n; i++) {
      Mem m = isNew ? null : added.get(i);
      long d = list + 16L * i;
      set(d, "changeBit", change);
      set(d, "mUri", m == null ? null : m.uri);
      set(d, "mName", m == null ? null : m.name);
      set(d, "mSupervisor", 0);
    }
    long info;
    synchronized (CdeApiJNI.class) {
      info = st("ChangeType", change, "groupPriviledge", KN_GROUP_PRIVILEGE.KN_GRP_PRI_NORMAL.swigValue(), "NumberOfElemet", n, "groupId", g.id,
          "groupName", g.name, "grpAttr", KN_GRP_ATTR_TYPE.KN_GRP_ATTR_NORMAL.swigValue(), "groupMemberCount", g.m.size(),
          "deltaList", new P(list), "SizeOfDeltaStruct", 16);
    }
    db(KN_DB_GROUP_UPDATED, info);
  }
  /** Registers another subscriber with the server, or changes its presence; a contact's change reaches the app. */
  public static void serverSubscriber(String number, String displayName, KN_PRESENCE_STATUS presence) {
    String u = serverTel(number);
    synchronized (CdeApiJNI.class) {
      if (u == null) return;
      party(u, displayName, presence.swigValue());
      if (!contacts.m.containsKey(u)) return;
    }
    post(0, () -> presence(Collections.singleton(u)));
  }
  /**
   * A call to this subscriber from the given number, privately or to a group it is in (groupId).
   * Returns the call's id, or 0 when it was not put through (logged out; busy or DND, which makes it
   * a missed call).
   */
  public static long serverCall(String fromNumber, String fromName, String groupId) {
    Call c = new Call();
    boolean busy;
    synchronized (CdeApiJNI.class) {
      String u = serverTel(fromNumber);
      Grp g = groupId == null ? null : groups.get(groupId);
      if (!loggedIn || u == null || groupId != null && g == null) return 0;
      party(u, fromName, AVAILABLE);
      c.id = ++seq;
      c.in = true;
      c.from = u;
      c.fromName = displayName(u);
      c.type = g == null ? PRIVATE : GROUP;
      c.thread = g == null ? u : g.id;
      c.display = g == null ? c.fromName : g.name;
      c.parts = g == null ? new String[] {u} : g.m.keySet().toArray(new String[0]);
      busy = dnd || gsmCall || !calls.isEmpty();
      if (busy) {
        Rec r = record(c);
        boolean alert = dnd && (active() & FEATURE_MISSED_CALL_ALERT) != 0;
        post(0, () -> {
          if (alert) {  // the server's missed-call alert
            long a = st("callAlertType", KN_CALL_ALERT_TYPE.KN_CALL_ALERT_TYPE_MISSED.swigValue(), "callType", c.type);
            copy(emb(a, "callOriginator"), identity(c.from, c.fromName));
            long gi = emb(emb(a, "u"), "groupInfo");
            set(gi, "groupID", c.thread);
            set(gi, "groupName", c.display);
            up(x -> x.KN_OnCallAlertRecievedCB(new KN_CallAlertInfo(a, false)));
          } else if (!dnd) up(x -> x.KN_OnDisplayMissedCallAlertCB(KN_ALERT_TYPE.KN_ALERT_TYPE_MISSED_CALL, new KN_CallInfo(callInfo(c), false)));
          histEvent(r);
        });
        return 0;
      }
      calls.put(c.id, c);
    }
    post(0, () -> up(x -> x.KN_OnCallIncomingCB(c.id, new KN_CallInfo(callInfo(c), false), (short) 0)));
    post(SETUP_MS, () -> {
      synchronized (CdeApiJNI.class) {
        if (calls.get(c.id) != c) return;
        c.up = c.remote = true;
        c.talker = c.from;
        c.start = System.currentTimeMillis();
      }
      if (platform) JNIBridge.setAudioInCall();
      status(c, KN_CONNECTED, KN_FLOOR_TAKEN, KN_REASON_INVALID);
      talker(c);
    });
    return c.id;
  }
  /** In a call, the party with the given number takes the floor; with null the party talking releases it. */
  public static boolean serverFloor(long callId, String number) {
    String u = serverTel(number);
    Call c;
    synchronized (CdeApiJNI.class) {
      c = calls.get(callId);
      if (c == null || !c.up || (u == null ? !c.remote : c.floor || !u.equals(c.from) && !Arrays.asList(c.parts).contains(u))) return false;
      c.remote = u != null;
      c.talker = u;
    }
    post(0, () -> {
      status(c, KN_FLOOR_CHANGE, u == null ? KN_FLOOR_IDLE : KN_FLOOR_TAKEN, KN_REASON_INVALID);
      if (u != null) talker(c);
      else if (platform) JNIBridge.sendRequest(2);  // the talk burst ended
    });
    return true;
  }
  /** The other party ends the call. */
  public static boolean serverEnd(long callId) {
    Call c;
    synchronized (CdeApiJNI.class) { c = calls.get(callId); }
    if (c != null) post(0, () -> end(c, KN_DISCONNECT_REASON_NORMAL));
    return c != null;
  }
  /** The server asks this client for its logs, to be collected for the given seconds and uploaded; false when logged out. */
  public static boolean serverLogRequest(long seconds) {
    synchronized (CdeApiJNI.class) { if (!loggedIn) return false; }
    post(0, () -> up(x -> x.KN_OnEnableLoggingCB(seconds)));
    return true;
  }
  /** The log archives the server has taken, by file name. */
  public static synchronized Map<String, byte[]> serverUploads() { return new LinkedHashMap<>(uploads); }
  /** An instant personal alert from the given number; false when it could not be delivered (logged out or DND). */
  public static boolean serverIpa(String fromNumber, String fromName) {
    Call c;
    Rec r;
    synchronized (CdeApiJNI.class) {
      String u = serverTel(fromNumber);
      if (!loggedIn || dnd || u == null) return false;
      party(u, fromName, AVAILABLE);
      c = ipa(u, true);
      r = record(c);
    }
    post(0, () -> {
      up(x -> x.KN_OnIpaRecievedCB(new KN_MemberIdentity(identity(c.from, c.fromName), false)));
      histEvent(r);
    });
    return true;
  }

  /** The server sets how often the client publishes its location, in seconds; the engine publishes it each time that runs out. */
  public static synchronized void serverLocationTimer(int seconds) {
    post(0, () -> config(KN_CONFIG_LOC_PUBLISH_TIMER, cell(seconds)));
    cancel(locTimer);
    locTimer = timer(seconds, () -> publishLocation(seconds));
  }
  static long locTimer;
  /** Publishes where the platform says the device is (timestamp;latitude;longitude;cell;mcc;mnc;lac), when it has a fix. */
  static void publishLocation(int seconds) {
    String at = val(24);
    synchronized (CdeApiJNI.class) {
      String[] f = Objects.toString(at, "").split(";");
      if (loggedIn && f.length > 2 && !"NA".equals(f[1])) located.put(selfUri(), at);
      locTimer = timer(seconds, () -> publishLocation(seconds));
    }
  }
  /** The last location the subscriber with this number published, or null. */
  public static synchronized String serverLocation(String number) { return located.get(serverTel(number)); }
  /**
   * The operator provisions the subscriber's subscription type and limits: public and corporate contacts,
   * self-created and corporate groups, members of a group, favourite contacts and groups. The engine
   * reports the type to a logged-in client at once; it answers with the limits when asked.
   */
  public static synchronized void serverSubscription(KN_SUBSCRIPTION_TYPE type, int publicContacts, int corporateContacts, int publicGroups,
      int corporateGroups, int groupMembers, int favouriteContacts, int favouriteGroups) {
    subType = type.swigValue();
    maxContacts = publicContacts;
    maxCorpContacts = corporateContacts;
    maxGroups = publicGroups;
    maxCorpGroups = corporateGroups;
    maxMembers = groupMembers;
    maxFavContacts = favouriteContacts;
    maxFavGroups = favouriteGroups;
    if (loggedIn) post(0, () -> config(KN_CONFIG_INFO_TYPE_SUB_TYPE, cell(type.swigValue())));
  }

  // ---- structs, arrays, holders and directors (the SWIG wrappers' side) ----

  public static String ClientLCMSInfo_id_get(long p, ClientLCMSInfo o) { return t(p, "id"); }
  public static String DenyStatusInfo_start_date_get(long p, DenyStatusInfo o) { return t(p, "start_date"); }
  public static String DenyStatusInfo_status_txt_get(long p, DenyStatusInfo o) { return t(p, "status_txt"); }
  public static String DenyStatusInfo_status_url_get(long p, DenyStatusInfo o) { return t(p, "status_url"); }
  public static String KN_CALL_HISTORY_DATA_threadId_get(long p, KN_CALL_HISTORY_DATA o) { return t(p, "threadId"); }
  public static String KN_CallAlertInfo_sessionId_get(long p, KN_CallAlertInfo o) { return t(p, "sessionId"); }
  public static String KN_CallAlert_GroupInfo_groupID_get(long p, KN_CallAlert_GroupInfo o) { return t(p, "groupID"); }
  public static String KN_CallAlert_GroupInfo_groupName_get(long p, KN_CallAlert_GroupInfo o) { return t(p, "groupName"); }
  public static String KN_CallHistCallParticipants_displayName_get(long p, KN_CallHistCallParticipants o) { return t(p, "displayName"); }
  public static String KN_CallHistCallParticipants_u_contactId_get(long p, KN_CallHistCallParticipants_u o) { return t(p, "contactId"); }
  public static String KN_CallHistCallParticipants_u_groupId_get(long p, KN_CallHistCallParticipants_u o) { return t(p, "groupId"); }
  public static String KN_CallHistRec_callerName_get(long p, KN_CallHistRec o) { return t(p, "callerName"); }
  public static String KN_CallHistRec_callingPartyId_get(long p, KN_CallHistRec o) { return t(p, "callingPartyId"); }
  public static String KN_CallHistRec_threadId_get(long p, KN_CallHistRec o) { return t(p, "threadId"); }
  public static String KN_CallInfo_displayName_get(long p, KN_CallInfo o) { return t(p, "displayName"); }
  public static String KN_CallInfo_pCalledPartyId_get(long p, KN_CallInfo o) { return t(p, "pCalledPartyId"); }
  public static String KN_CallInfo_sessionId_get(long p, KN_CallInfo o) { return t(p, "sessionId"); }
  public static String KN_CampGroupInfo_groupID_get(long p, KN_CampGroupInfo o) { return t(p, "groupID"); }
  public static String KN_ChangeInfo_uri_get(long p, KN_ChangeInfo o) { return t(p, "uri"); }
  public static String KN_EngineBuildInfo_buildDate_get(long p, KN_EngineBuildInfo o) { return t(p, "buildDate"); }
  public static String KN_EngineBuildInfo_majorVersion_get(long p, KN_EngineBuildInfo o) { return t(p, "majorVersion"); }
  public static String KN_EngineBuildInfo_minorVersion_get(long p, KN_EngineBuildInfo o) { return t(p, "minorVersion"); }
  public static String KN_EngineBuildInfo_patchNum_get(long p, KN_EngineBuildInfo o) { return t(p, "patchNum"); }
  public static String KN_FavoriteEntry_entryId_get(long p, KN_FavoriteEntry o) { return t(p, "entryId"); }
  public static String KN_GroupDataFromServer_mName_get(long p, KN_GroupDataFromServer o) { return t(p, "mName"); }
  public static String KN_GroupDataFromServer_mUri_get(long p, KN_GroupDataFromServer o) { return t(p, "mUri"); }
  public static String KN_GroupDeltaInfo_groupId_get(long p, KN_GroupDeltaInfo o) { return t(p, "groupId"); }
  public static String KN_GroupDeltaInfo_groupName_get(long p, KN_GroupDeltaInfo o) { return t(p, "groupName"); }
  public static String KN_GroupInfo_groupId_get(long p, KN_GroupInfo o) { return t(p, "groupId"); }
  public static String KN_GroupInfo_groupName_get(long p, KN_GroupInfo o) { return t(p, "groupName"); }
  public static String KN_MemberIdentity_name_get(long p, KN_MemberIdentity o) { return t(p, "name"); }
  public static String KN_MemberIdentity_phoneNumber_get(long p, KN_MemberIdentity o) { return t(p, "phoneNumber"); }
  public static String KN_MemberIdentity_uri_get(long p, KN_MemberIdentity o) { return t(p, "uri"); }
  public static String KN_POC_GRP_DATA_T_data_memberUri_get(long p, KN_POC_GRP_DATA_T_data o) { return t(p, "memberUri"); }
  public static String KN_POC_GRP_DATA_T_data_newGrpId_get(long p, KN_POC_GRP_DATA_T_data o) { return t(p, "newGrpId"); }
  public static String KN_POC_GRP_DATA_T_grpId_get(long p, KN_POC_GRP_DATA_T o) { return t(p, "grpId"); }
  public static String KN_PagerMsgInfo_messageContent_get(long p, KN_PagerMsgInfo o) { return t(p, "messageContent"); }
  public static String KN_PagerMsgInfo_pSenderId_get(long p, KN_PagerMsgInfo o) { return t(p, "pSenderId"); }
  public static String KN_Presentity_Info_timeStamp_get(long p, KN_Presentity_Info o) { return t(p, "timeStamp"); }
  public static String KN_Presentity_Info_uri_get(long p, KN_Presentity_Info o) { return t(p, "uri"); }
  public static String KN_TGSc_Group_Info_grpID_get(long p, KN_TGSc_Group_Info o) { return t(p, "grpID"); }
  public static String KN_TGSc_List_Info_scanListId_get(long p, KN_TGSc_List_Info o) { return t(p, "scanListId"); }
  public static String KN_TGSc_List_Info_scanListName_get(long p, KN_TGSc_List_Info o) { return t(p, "scanListName"); }
  public static String KN_UploadLogDetails_fileName_get(long p, KN_UploadLogDetails o) { return t(p, "fileName"); }
  public static String KN_UploadLogDetails_pFilePath_get(long p, KN_UploadLogDetails o) { return t(p, "pFilePath"); }
  public static String UpgradeStatusInfo_dwnld_url_get(long p, UpgradeStatusInfo o) { return t(p, "dwnld_url"); }
  public static String UpgradeStatusInfo_level_get(long p, UpgradeStatusInfo o) { return t(p, "level"); }
  public static String UpgradeStatusInfo_relnotes_url_get(long p, UpgradeStatusInfo o) { return t(p, "relnotes_url"); }
  public static String UpgradeStatusInfo_type_get(long p, UpgradeStatusInfo o) { return t(p, "type"); }
  public static String UpgradeStatusInfo_version_get(long p, UpgradeStatusInfo o) { return t(p, "version"); }
  public static String kap_bt_accessory_info_chModelName_get(long p, kap_bt_accessory_info o) { return t(p, "chModelName"); }
  public static String kap_bt_param_info_value_pContactIndex_get(long p, kap_bt_param_info_value o) { return t(p, "pContactIndex"); }
  public static String kap_bt_param_info_value_pContactURI_get(long p, kap_bt_param_info_value o) { return t(p, "pContactURI"); }
  public static String[] KN_CallHistCallParticipants_u_adhocCallParticipantIds_get(long p, int n, KN_CallHistCallParticipants_u o) { String[] v = (String[]) s(p).get("adhocCallParticipantIds"); return v == null ? new String[0] : Arrays.copyOf(v, Math.min(n, v.length)); }
  public static String[] KN_TGSC_LIST_Change_Info_pScanListId_get(long p, KN_TGSC_LIST_Change_Info o) { return (String[]) s(p).get("pScanListId"); }
  public static int ClientLCMSInfo_status_get(long p, ClientLCMSInfo o) { return (int) n(p, "status"); }
  public static int DenyStatusInfo_status_code_get(long p, DenyStatusInfo o) { return (int) n(p, "status_code"); }
  public static int KN_CALL_HISTORY_DATA_ch_operation_get(long p, KN_CALL_HISTORY_DATA o) { return (int) n(p, "ch_operation"); }
  public static int KN_CALL_HISTORY_DATA_recordId_get(long p, KN_CALL_HISTORY_DATA o) { return (int) n(p, "recordId"); }
  public static int KN_CallAlertInfo_callAlertType_get(long p, KN_CallAlertInfo o) { return (int) n(p, "callAlertType"); }
  public static int KN_CallAlertInfo_callType_get(long p, KN_CallAlertInfo o) { return (int) n(p, "callType"); }
  public static int KN_CallAlert_ParticipantInfo_numOfParticipants_get(long p, KN_CallAlert_ParticipantInfo o) { return (int) n(p, "numOfParticipants"); }
  public static int KN_CallHistCallParticipants_type_get(long p, KN_CallHistCallParticipants o) { return (int) n(p, "type"); }
  public static int KN_CallHistRec_callDir_get(long p, KN_CallHistRec o) { return (int) n(p, "callDir"); }
  public static int KN_CallHistRec_flags_get(long p, KN_CallHistRec o) { return (int) n(p, "flags"); }
  public static int KN_CallHistRec_recordType_get(long p, KN_CallHistRec o) { return (int) n(p, "recordType"); }
  public static int KN_CallInfo_calltype_get(long p, KN_CallInfo o) { return (int) n(p, "calltype"); }
  public static int KN_CallInfo_pMemCount_get(long p, KN_CallInfo o) { return (int) n(p, "pMemCount"); }
  public static int KN_CampGroupInfo_campState_get(long p, KN_CampGroupInfo o) { return (int) n(p, "campState"); }
  public static int KN_ChangeInfoList_SizeOfDeltaInfoStruct_get(long p, KN_ChangeInfoList o) { return (int) n(p, "SizeOfDeltaInfoStruct"); }
  public static int KN_ChangeInfoList_count_get(long p, KN_ChangeInfoList o) { return (int) n(p, "count"); }
  public static int KN_ChangeInfo_changeType_get(long p, KN_ChangeInfo o) { return (int) n(p, "changeType"); }
  public static int KN_Delivery_Report_noOfFailCntMissed_get(long p, KN_Delivery_Report o) { return (int) n(p, "noOfFailCntMissed"); }
  public static int KN_Delivery_Report_noOfFailCntOffline_get(long p, KN_Delivery_Report o) { return (int) n(p, "noOfFailCntOffline"); }
  public static int KN_Delivery_Report_noOfFailCntRejected_get(long p, KN_Delivery_Report o) { return (int) n(p, "noOfFailCntRejected"); }
  public static int KN_Delivery_Report_noOfFailCntUnavailable_get(long p, KN_Delivery_Report o) { return (int) n(p, "noOfFailCntUnavailable"); }
  public static int KN_Delivery_Report_noOfSuccessfulCalls_get(long p, KN_Delivery_Report o) { return (int) n(p, "noOfSuccessfulCalls"); }
  public static int KN_Delivery_Report_totalCount_get(long p, KN_Delivery_Report o) { return (int) n(p, "totalCount"); }
  public static int KN_FavoriteEntry_entryType_get(long p, KN_FavoriteEntry o) { return (int) n(p, "entryType"); }
  public static int KN_GroupDataFromServer_changeBit_get(long p, KN_GroupDataFromServer o) { return (int) n(p, "changeBit"); }
  public static int KN_GroupDataFromServer_mSupervisor_get(long p, KN_GroupDataFromServer o) { return (int) n(p, "mSupervisor"); }
  public static int KN_GroupDeltaInfo_ChangeType_get(long p, KN_GroupDeltaInfo o) { return (int) n(p, "ChangeType"); }
  public static int KN_GroupDeltaInfo_NumberOfElemet_get(long p, KN_GroupDeltaInfo o) { return (int) n(p, "NumberOfElemet"); }
  public static int KN_GroupDeltaInfo_SizeOfDeltaStruct_get(long p, KN_GroupDeltaInfo o) { return (int) n(p, "SizeOfDeltaStruct"); }
  public static int KN_GroupDeltaInfo_groupMemberCount_get(long p, KN_GroupDeltaInfo o) { return (int) n(p, "groupMemberCount"); }
  public static int KN_GroupDeltaInfo_groupPriviledge_get(long p, KN_GroupDeltaInfo o) { return (int) n(p, "groupPriviledge"); }
  public static int KN_GroupDeltaInfo_grpAttr_get(long p, KN_GroupDeltaInfo o) { return (int) n(p, "grpAttr"); }
  public static int KN_GroupInfo_GroupPrivilege_get(long p, KN_GroupInfo o) { return (int) n(p, "GroupPrivilege"); }
  public static int KN_GroupInfo_attrType_get(long p, KN_GroupInfo o) { return (int) n(p, "attrType"); }
  public static int KN_GroupInfo_groupStatus_get(long p, KN_GroupInfo o) { return (int) n(p, "groupStatus"); }
  public static int KN_GroupInfo_groupType_get(long p, KN_GroupInfo o) { return (int) n(p, "groupType"); }
  public static int KN_MemberInfo_mPrivilege_get(long p, KN_MemberInfo o) { return (int) n(p, "mPrivilege"); }
  public static int KN_MemberInfo_memberCorp_get(long p, KN_MemberInfo o) { return (int) n(p, "memberCorp"); }
  public static int KN_MemberInfo_membericontype_get(long p, KN_MemberInfo o) { return (int) n(p, "membericontype"); }
  public static int KN_MemberInfo_membertype_get(long p, KN_MemberInfo o) { return (int) n(p, "membertype"); }
  public static int KN_NetworkInfo_lac_get(long p, KN_NetworkInfo o) { return (int) n(p, "lac"); }
  public static int KN_NetworkInfo_mcc_get(long p, KN_NetworkInfo o) { return (int) n(p, "mcc"); }
  public static int KN_NetworkInfo_mnc_get(long p, KN_NetworkInfo o) { return (int) n(p, "mnc"); }
  public static int KN_Presentity_Info_presenceStatus_get(long p, KN_Presentity_Info o) { return (int) n(p, "presenceStatus"); }
  public static int KN_Presentity_List_defaultPresenceStatus_get(long p, KN_Presentity_List o) { return (int) n(p, "defaultPresenceStatus"); }
  public static int KN_SettingInfo_settingType_get(long p, KN_SettingInfo o) { return (int) n(p, "settingType"); }
  public static int KN_SubscriberConfigInfo_configInfoType_get(long p, KN_SubscriberConfigInfo o) { return (int) n(p, "configInfoType"); }
  public static int kap_bt_accessory_info_eAccType_get(long p, kap_bt_accessory_info o) { return (int) n(p, "eAccType"); }
  public static int kap_bt_call_setup_param_info_eCallType_get(long p, kap_bt_call_setup_param_info o) { return (int) n(p, "eCallType"); }
  public static int kap_bt_param_info_eValueType_get(long p, kap_bt_param_info o) { return (int) n(p, "eValueType"); }
  public static long ClientLCMSInfo_deny_info_get(long p, ClientLCMSInfo o) { return emb(p, "deny_info"); }
  public static long ClientLCMSInfo_upgrade_info_get(long p, ClientLCMSInfo o) { return emb(p, "upgrade_info"); }
  public static long KN_CallAlertInfo_callOriginator_get(long p, KN_CallAlertInfo o) { return emb(p, "callOriginator"); }
  public static long KN_CallAlertInfo_event_timeStamp_get(long p, KN_CallAlertInfo o) { return n(p, "event_timeStamp"); }
  public static long KN_CallAlertInfo_reason_get(long p, KN_CallAlertInfo o) { return n(p, "reason"); }
  public static long KN_CallAlertInfo_start_timeSTamp_get(long p, KN_CallAlertInfo o) { return n(p, "start_timeSTamp"); }
  public static long KN_CallAlertInfo_u_get(long p, KN_CallAlertInfo o) { return emb(p, "u"); }
  public static long KN_CallAlertInfo_u_groupInfo_get(long p, KN_CallAlertInfo_u o) { return emb(p, "groupInfo"); }
  public static long KN_CallAlertInfo_u_participantsInfo_get(long p, KN_CallAlertInfo_u o) { return emb(p, "participantsInfo"); }
  public static long KN_CallAlert_ParticipantInfo_participantList_get(long p, KN_CallAlert_ParticipantInfo o) { return n(p, "participantList"); }
  public static long KN_CallHistCallParticipants_numOfAdhocParticipants_get(long p, KN_CallHistCallParticipants o) { return n(p, "numOfAdhocParticipants"); }
  public static long KN_CallHistCallParticipants_u_get(long p, KN_CallHistCallParticipants o) { return emb(p, "u"); }
  public static long KN_CallHistRecDetails_callRec_get(long p, KN_CallHistRecDetails o) { return emb(p, "callRec"); }
  public static long KN_CallHistRecDetails_participants_get(long p, KN_CallHistRecDetails o) { return emb(p, "participants"); }
  public static long KN_CallHistRec_durationInSecs_get(long p, KN_CallHistRec o) { return n(p, "durationInSecs"); }
  public static long KN_CallHistRec_id_get(long p, KN_CallHistRec o) { return n(p, "id"); }
  public static long KN_CallHistRec_timeStamp_get(long p, KN_CallHistRec o) { return n(p, "timeStamp"); }
  public static long KN_CallInfo_callOriginator_get(long p, KN_CallInfo o) { return emb(p, "callOriginator"); }
  public static long KN_CallInfo_pMemberIdentity_get(long p, KN_CallInfo o) { return n(p, "pMemberIdentity"); }
  public static long KN_ChangeInfoList_pChangeInfo_get(long p, KN_ChangeInfoList o) { return n(p, "pChangeInfo"); }
  public static long KN_GPS_Info_latitude_get(long p, KN_GPS_Info o) { return n(p, "latitude"); }
  public static long KN_GPS_Info_longitude_get(long p, KN_GPS_Info o) { return n(p, "longitude"); }
  public static long KN_GroupDeltaInfo_deltaList_get(long p, KN_GroupDeltaInfo o) { return n(p, "deltaList"); }
  public static long KN_MCC_MNC_Info_cellId_get(long p, KN_MCC_MNC_Info o) { return n(p, "cellId"); }
  public static long KN_MCC_MNC_Info_lac_get(long p, KN_MCC_MNC_Info o) { return n(p, "lac"); }
  public static long KN_MCC_MNC_Info_mcc_get(long p, KN_MCC_MNC_Info o) { return n(p, "mcc"); }
  public static long KN_MCC_MNC_Info_mnc_get(long p, KN_MCC_MNC_Info o) { return n(p, "mnc"); }
  public static long KN_MemberInfo_memberIdentity_get(long p, KN_MemberInfo o) { return emb(p, "memberIdentity"); }
  public static long KN_POC_GRP_DATA_T_data_get(long p, KN_POC_GRP_DATA_T o) { return emb(p, "data"); }
  public static long KN_Presentity_Info_gps_Info_get(long p, KN_Presentity_Info o) { return emb(p, "gps_Info"); }
  public static long KN_Presentity_Info_mcc_mnc_Info_get(long p, KN_Presentity_Info o) { return emb(p, "mcc_mnc_Info"); }
  public static long KN_Presentity_List_count_get(long p, KN_Presentity_List o) { return n(p, "count"); }
  public static long KN_Presentity_List_presentityList_get(long p, KN_Presentity_List o) { return n(p, "presentityList"); }
  public static long KN_SettingInfo_count_get(long p, KN_SettingInfo o) { return n(p, "count"); }
  public static long KN_SubscriberConfigInfo_data_get(long p, KN_SubscriberConfigInfo o) { return n(p, "data"); }
  public static long KN_TGSC_Config_Info_groupDefaultPriority_get(long p, KN_TGSC_Config_Info o) { return n(p, "groupDefaultPriority"); }
  public static long KN_TGSC_Config_Info_maxNoGrpsInScanList_get(long p, KN_TGSC_Config_Info o) { return n(p, "maxNoGrpsInScanList"); }
  public static long KN_TGSC_Config_Info_maxNoScanLists_get(long p, KN_TGSC_Config_Info o) { return n(p, "maxNoScanLists"); }
  public static long KN_TGSC_Config_Info_maxPriority_get(long p, KN_TGSC_Config_Info o) { return n(p, "maxPriority"); }
  public static long KN_TGSC_LIST_Change_Info_noOfLists_get(long p, KN_TGSC_LIST_Change_Info o) { return n(p, "noOfLists"); }
  public static long KN_TGSc_Group_Info_priority_get(long p, KN_TGSc_Group_Info o) { return n(p, "priority"); }
  public static long KN_TGSc_List_Info_noOfGroups_get(long p, KN_TGSc_List_Info o) { return n(p, "noOfGroups"); }
  public static long KN_TalkerInfo_pCurrentTalker_get(long p, KN_TalkerInfo o) { return n(p, "pCurrentTalker"); }
  public static long kap_bt_call_setup_param_info_paramInfo_get(long p, kap_bt_call_setup_param_info o) { return emb(p, "paramInfo"); }
  public static long kap_bt_ipa_param_info_paramInfo_get(long p, kap_bt_ipa_param_info o) { return emb(p, "paramInfo"); }
  public static long kap_bt_param_info_value_get(long p, kap_bt_param_info o) { return emb(p, "value"); }
  public static long kn_plt_app_config_info_dbFilesDirPath_get(long p, kn_plt_app_config_info o) { return n(p, "dbFilesDirPath"); }
  public static long kn_plt_app_config_info_defaultConfigFileDirPath_get(long p, kn_plt_app_config_info o) { return n(p, "defaultConfigFileDirPath"); }
  public static long kn_plt_app_config_info_logFilesDirPath_get(long p, kn_plt_app_config_info o) { return n(p, "logFilesDirPath"); }
  public static long kn_plt_app_config_info_securityCertFilesDirPath_get(long p, kn_plt_app_config_info o) { return n(p, "securityCertFilesDirPath"); }
  public static long kn_plt_app_config_info_toneFilesDirPath_get(long p, kn_plt_app_config_info o) { return n(p, "toneFilesDirPath"); }
  public static long kn_plt_audio_device_interface_close_get(long p, kn_plt_audio_device_interface o) { return n(p, "close"); }
  public static long kn_plt_audio_device_interface_init_get(long p, kn_plt_audio_device_interface o) { return n(p, "init"); }
  public static long kn_plt_audio_device_interface_open_get(long p, kn_plt_audio_device_interface o) { return n(p, "open"); }
  public static long kn_plt_audio_device_interface_shutdown_get(long p, kn_plt_audio_device_interface o) { return n(p, "shutdown"); }
  public static long kn_plt_audio_device_interface_start_get(long p, kn_plt_audio_device_interface o) { return n(p, "start"); }
  public static long kn_plt_audio_device_interface_stop_get(long p, kn_plt_audio_device_interface o) { return n(p, "stop"); }
  public static long kn_plt_kap_bt_callbacks_info_on_kap_bt_conn_state_change_cb_get(long p, kn_plt_kap_bt_callbacks_info o) { return n(p, "on_kap_bt_conn_state_change_cb"); }
  public static long kn_plt_kap_bt_callbacks_info_on_kap_bt_msg_recv_cb_get(long p, kn_plt_kap_bt_callbacks_info o) { return n(p, "on_kap_bt_msg_recv_cb"); }
  public static long kn_plt_kap_bt_callbacks_info_on_kap_bt_state_change_cb_get(long p, kn_plt_kap_bt_callbacks_info o) { return n(p, "on_kap_bt_state_change_cb"); }
  public static long kn_plt_kap_bt_interface_plt_vendor_kap_bt_deregister_callbacks_get(long p, kn_plt_kap_bt_interface o) { return n(p, "plt_vendor_kap_bt_deregister_callbacks"); }
  public static long kn_plt_kap_bt_interface_plt_vendor_kap_bt_initiate_connection_get(long p, kn_plt_kap_bt_interface o) { return n(p, "plt_vendor_kap_bt_initiate_connection"); }
  public static long kn_plt_kap_bt_interface_plt_vendor_kap_bt_register_callbacks_get(long p, kn_plt_kap_bt_interface o) { return n(p, "plt_vendor_kap_bt_register_callbacks"); }
  public static long kn_plt_kap_bt_interface_plt_vendor_kap_bt_release_connection_get(long p, kn_plt_kap_bt_interface o) { return n(p, "plt_vendor_kap_bt_release_connection"); }
  public static long kn_plt_kap_bt_interface_plt_vendor_kap_bt_send_msg_get(long p, kn_plt_kap_bt_interface o) { return n(p, "plt_vendor_kap_bt_send_msg"); }
  public static long kn_plt_platform_interface_action_get(long p, kn_plt_platform_interface o) { return n(p, "action"); }
  public static long kn_plt_platform_interface_createLogEntry_get(long p, kn_plt_platform_interface o) { return n(p, "createLogEntry"); }
  public static long kn_plt_platform_interface_get_get(long p, kn_plt_platform_interface o) { return n(p, "get"); }
  public static long kn_plt_platform_interface_init_get(long p, kn_plt_platform_interface o) { return n(p, "init"); }
  public static long kn_plt_platform_interface_registerForEvents_get(long p, kn_plt_platform_interface o) { return n(p, "registerForEvents"); }
  public static long kn_plt_platform_interface_shutdown_get(long p, kn_plt_platform_interface o) { return n(p, "shutdown"); }
  public static long kn_plt_vendor_callbacks_kn_plt_vendor_getFactoryImpls_get(long p, kn_plt_vendor_callbacks o) { return n(p, "kn_plt_vendor_getFactoryImpls"); }
  public static long kn_plt_vendor_callbacks_kn_plt_vendor_getHookImpls_get(long p, kn_plt_vendor_callbacks o) { return n(p, "kn_plt_vendor_getHookImpls"); }
  public static long kn_plt_vendor_callbacks_kn_plt_vendor_getKapBtImpls_get(long p, kn_plt_vendor_callbacks o) { return n(p, "kn_plt_vendor_getKapBtImpls"); }
  public static long kn_plt_vendor_hook_funcs_getHttpClientImpl_get(long p, kn_plt_vendor_hook_funcs o) { return n(p, "getHttpClientImpl"); }
  public static long kn_vendor_alarm_interface_deinit_alarm_get(long p, kn_vendor_alarm_interface o) { return n(p, "deinit_alarm"); }
  public static long kn_vendor_alarm_interface_init_alarm_get(long p, kn_vendor_alarm_interface o) { return n(p, "init_alarm"); }
  public static short KN_GroupInfo_availableMembers_get(long p, KN_GroupInfo o) { return (short) n(p, "availableMembers"); }
  public static short KN_GroupInfo_totalGroupMembers_get(long p, KN_GroupInfo o) { return (short) n(p, "totalGroupMembers"); }
  public static short KN_TGSC_Config_Info_isEditEnable_get(long p, KN_TGSC_Config_Info o) { return (short) n(p, "isEditEnable"); }
  public static short KN_TGSc_List_Info_isActive_get(long p, KN_TGSc_List_Info o) { return (short) n(p, "isActive"); }
  public static short kap_bt_accessory_info_isMultifuncCapable_get(long p, kap_bt_accessory_info o) { return (short) n(p, "isMultifuncCapable"); }
  public static void ClientLCMSInfo_deny_info_set(long p, ClientLCMSInfo o, long v, DenyStatusInfo vo) { copy(emb(p, "deny_info"), v); }
  public static void ClientLCMSInfo_id_set(long p, ClientLCMSInfo o, String v) { set(p, "id", v); }
  public static void ClientLCMSInfo_status_set(long p, ClientLCMSInfo o, int v) { set(p, "status", v); }
  public static void ClientLCMSInfo_upgrade_info_set(long p, ClientLCMSInfo o, long v, UpgradeStatusInfo vo) { copy(emb(p, "upgrade_info"), v); }
  public static void DenyStatusInfo_start_date_set(long p, DenyStatusInfo o, String v) { set(p, "start_date", v); }
  public static void DenyStatusInfo_status_code_set(long p, DenyStatusInfo o, int v) { set(p, "status_code", v); }
  public static void DenyStatusInfo_status_txt_set(long p, DenyStatusInfo o, String v) { set(p, "status_txt", v); }
  public static void DenyStatusInfo_status_url_set(long p, DenyStatusInfo o, String v) { set(p, "status_url", v); }
  public static void KN_CALL_HISTORY_DATA_ch_operation_set(long p, KN_CALL_HISTORY_DATA o, int v) { set(p, "ch_operation", v); }
  public static void KN_CALL_HISTORY_DATA_recordId_set(long p, KN_CALL_HISTORY_DATA o, int v) { set(p, "recordId", v); }
  public static void KN_CALL_HISTORY_DATA_threadId_set(long p, KN_CALL_HISTORY_DATA o, String v) { set(p, "threadId", v); }
  public static void KN_CallAlertInfo_callAlertType_set(long p, KN_CallAlertInfo o, int v) { set(p, "callAlertType", v); }
  public static void KN_CallAlertInfo_callOriginator_set(long p, KN_CallAlertInfo o, long v, KN_MemberIdentity vo) { copy(emb(p, "callOriginator"), v); }
  public static void KN_CallAlertInfo_callType_set(long p, KN_CallAlertInfo o, int v) { set(p, "callType", v); }
  public static void KN_CallAlertInfo_event_timeStamp_set(long p, KN_CallAlertInfo o, long v) { set(p, "event_timeStamp", v); }
  public static void KN_CallAlertInfo_reason_set(long p, KN_CallAlertInfo o, long v) { set(p, "reason", v); }
  public static void KN_CallAlertInfo_sessionId_set(long p, KN_CallAlertInfo o, String v) { set(p, "sessionId", v); }
  public static void KN_CallAlertInfo_start_timeSTamp_set(long p, KN_CallAlertInfo o, long v) { set(p, "start_timeSTamp", v); }
  public static void KN_CallAlertInfo_u_groupInfo_set(long p, KN_CallAlertInfo_u o, long v, KN_CallAlert_GroupInfo vo) { copy(emb(p, "groupInfo"), v); }
  public static void KN_CallAlertInfo_u_participantsInfo_set(long p, KN_CallAlertInfo_u o, long v, KN_CallAlert_ParticipantInfo vo) { copy(emb(p, "participantsInfo"), v); }
  public static void KN_CallAlert_GroupInfo_groupID_set(long p, KN_CallAlert_GroupInfo o, String v) { set(p, "groupID", v); }
  public static void KN_CallAlert_GroupInfo_groupName_set(long p, KN_CallAlert_GroupInfo o, String v) { set(p, "groupName", v); }
  public static void KN_CallAlert_ParticipantInfo_numOfParticipants_set(long p, KN_CallAlert_ParticipantInfo o, int v) { set(p, "numOfParticipants", v); }
  public static void KN_CallAlert_ParticipantInfo_participantList_set(long p, KN_CallAlert_ParticipantInfo o, long v) { ptr(p, "participantList", v); }
  public static void KN_CallHistCallParticipants_displayName_set(long p, KN_CallHistCallParticipants o, String v) { set(p, "displayName", v); }
  public static void KN_CallHistCallParticipants_numOfAdhocParticipants_set(long p, KN_CallHistCallParticipants o, long v) { set(p, "numOfAdhocParticipants", v); }
  public static void KN_CallHistCallParticipants_type_set(long p, KN_CallHistCallParticipants o, int v) { set(p, "type", v); }
  public static void KN_CallHistCallParticipants_u_adhocCallParticipantIds_set(long p, KN_CallHistCallParticipants_u o, long v) { ptr(p, "adhocCallParticipantIds", v); }
  public static void KN_CallHistCallParticipants_u_contactId_set(long p, KN_CallHistCallParticipants_u o, String v) { set(p, "contactId", v); }
  public static void KN_CallHistCallParticipants_u_groupId_set(long p, KN_CallHistCallParticipants_u o, String v) { set(p, "groupId", v); }
  public static void KN_CallHistRecDetails_callRec_set(long p, KN_CallHistRecDetails o, long v, KN_CallHistRec vo) { copy(emb(p, "callRec"), v); }
  public static void KN_CallHistRecDetails_participants_set(long p, KN_CallHistRecDetails o, long v, KN_CallHistCallParticipants vo) { copy(emb(p, "participants"), v); }
  public static void KN_CallHistRec_callDir_set(long p, KN_CallHistRec o, int v) { set(p, "callDir", v); }
  public static void KN_CallHistRec_callerName_set(long p, KN_CallHistRec o, String v) { set(p, "callerName", v); }
  public static void KN_CallHistRec_callingPartyId_set(long p, KN_CallHistRec o, String v) { set(p, "callingPartyId", v); }
  public static void KN_CallHistRec_durationInSecs_set(long p, KN_CallHistRec o, long v) { set(p, "durationInSecs", v); }
  public static void KN_CallHistRec_flags_set(long p, KN_CallHistRec o, int v) { set(p, "flags", v); }
  public static void KN_CallHistRec_id_set(long p, KN_CallHistRec o, long v) { set(p, "id", v); }
  public static void KN_CallHistRec_recordType_set(long p, KN_CallHistRec o, int v) { set(p, "recordType", v); }
  public static void KN_CallHistRec_threadId_set(long p, KN_CallHistRec o, String v) { set(p, "threadId", v); }
  public static void KN_CallHistRec_timeStamp_set(long p, KN_CallHistRec o, long v) { set(p, "timeStamp", v); }
  public static void KN_CallInfo_callOriginator_set(long p, KN_CallInfo o, long v, KN_MemberIdentity vo) { copy(emb(p, "callOriginator"), v); }
  public static void KN_CallInfo_calltype_set(long p, KN_CallInfo o, int v) { set(p, "calltype", v); }
  public static void KN_CallInfo_displayName_set(long p, KN_CallInfo o, String v) { set(p, "displayName", v); }
  public static void KN_CallInfo_pCalledPartyId_set(long p, KN_CallInfo o, String v) { set(p, "pCalledPartyId", v); }
  public static void KN_CallInfo_pMemCount_set(long p, KN_CallInfo o, int v) { set(p, "pMemCount", v); }
  public static void KN_CallInfo_pMemberIdentity_set(long p, KN_CallInfo o, long v, KN_MemberIdentity vo) { ptr(p, "pMemberIdentity", v); }
  public static void KN_CallInfo_sessionId_set(long p, KN_CallInfo o, String v) { set(p, "sessionId", v); }
  public static void KN_CampGroupInfo_campState_set(long p, KN_CampGroupInfo o, int v) { set(p, "campState", v); }
  public static void KN_CampGroupInfo_groupID_set(long p, KN_CampGroupInfo o, String v) { set(p, "groupID", v); }
  public static void KN_EngineBuildInfo_buildDate_set(long p, KN_EngineBuildInfo o, String v) { set(p, "buildDate", v); }
  public static void KN_EngineBuildInfo_majorVersion_set(long p, KN_EngineBuildInfo o, String v) { set(p, "majorVersion", v); }
  public static void KN_EngineBuildInfo_minorVersion_set(long p, KN_EngineBuildInfo o, String v) { set(p, "minorVersion", v); }
  public static void KN_EngineBuildInfo_patchNum_set(long p, KN_EngineBuildInfo o, String v) { set(p, "patchNum", v); }
  public static void KN_FavoriteEntry_entryId_set(long p, KN_FavoriteEntry o, String v) { set(p, "entryId", v); }
  public static void KN_FavoriteEntry_entryType_set(long p, KN_FavoriteEntry o, int v) { set(p, "entryType", v); }
  public static void KN_GPS_Info_latitude_set(long p, KN_GPS_Info o, long v) { ptr(p, "latitude", v); }
  public static void KN_GPS_Info_longitude_set(long p, KN_GPS_Info o, long v) { ptr(p, "longitude", v); }
  public static void KN_GroupDataFromServer_changeBit_set(long p, KN_GroupDataFromServer o, char v) { set(p, "changeBit", v); }
  public static void KN_GroupDataFromServer_mName_set(long p, KN_GroupDataFromServer o, String v) { set(p, "mName", v); }
  public static void KN_GroupDataFromServer_mSupervisor_set(long p, KN_GroupDataFromServer o, char v) { set(p, "mSupervisor", v); }
  public static void KN_GroupDataFromServer_mUri_set(long p, KN_GroupDataFromServer o, String v) { set(p, "mUri", v); }
  public static void KN_GroupDeltaInfo_ChangeType_set(long p, KN_GroupDeltaInfo o, char v) { set(p, "ChangeType", v); }
  public static void KN_GroupDeltaInfo_NumberOfElemet_set(long p, KN_GroupDeltaInfo o, int v) { set(p, "NumberOfElemet", v); }
  public static void KN_GroupDeltaInfo_deltaList_set(long p, KN_GroupDeltaInfo o, long v) { ptr(p, "deltaList", v); }
  public static void KN_GroupDeltaInfo_groupId_set(long p, KN_GroupDeltaInfo o, String v) { set(p, "groupId", v); }
  public static void KN_GroupDeltaInfo_groupMemberCount_set(long p, KN_GroupDeltaInfo o, int v) { set(p, "groupMemberCount", v); }
  public static void KN_GroupDeltaInfo_groupName_set(long p, KN_GroupDeltaInfo o, String v) { set(p, "groupName", v); }
  public static void KN_GroupDeltaInfo_groupPriviledge_set(long p, KN_GroupDeltaInfo o, char v) { set(p, "groupPriviledge", v); }
  public static void KN_GroupDeltaInfo_grpAttr_set(long p, KN_GroupDeltaInfo o, int v) { set(p, "grpAttr", v); }
  public static void KN_GroupInfo_GroupPrivilege_set(long p, KN_GroupInfo o, int v) { set(p, "GroupPrivilege", v); }
  public static void KN_GroupInfo_attrType_set(long p, KN_GroupInfo o, int v) { set(p, "attrType", v); }
  public static void KN_GroupInfo_availableMembers_set(long p, KN_GroupInfo o, short v) { set(p, "availableMembers", v); }
  public static void KN_GroupInfo_groupId_set(long p, KN_GroupInfo o, String v) { set(p, "groupId", v); }
  public static void KN_GroupInfo_groupName_set(long p, KN_GroupInfo o, String v) { set(p, "groupName", v); }
  public static void KN_GroupInfo_groupStatus_set(long p, KN_GroupInfo o, int v) { set(p, "groupStatus", v); }
  public static void KN_GroupInfo_groupType_set(long p, KN_GroupInfo o, int v) { set(p, "groupType", v); }
  public static void KN_GroupInfo_totalGroupMembers_set(long p, KN_GroupInfo o, short v) { set(p, "totalGroupMembers", v); }
  public static void KN_MCC_MNC_Info_cellId_set(long p, KN_MCC_MNC_Info o, long v) { set(p, "cellId", v); }
  public static void KN_MCC_MNC_Info_lac_set(long p, KN_MCC_MNC_Info o, long v) { set(p, "lac", v); }
  public static void KN_MCC_MNC_Info_mcc_set(long p, KN_MCC_MNC_Info o, long v) { set(p, "mcc", v); }
  public static void KN_MCC_MNC_Info_mnc_set(long p, KN_MCC_MNC_Info o, long v) { set(p, "mnc", v); }
  public static void KN_MemberIdentity_name_set(long p, KN_MemberIdentity o, String v) { set(p, "name", v); }
  public static void KN_MemberIdentity_phoneNumber_set(long p, KN_MemberIdentity o, String v) { set(p, "phoneNumber", v); }
  public static void KN_MemberIdentity_uri_set(long p, KN_MemberIdentity o, String v) { set(p, "uri", v); }
  public static void KN_MemberInfo_mPrivilege_set(long p, KN_MemberInfo o, int v) { set(p, "mPrivilege", v); }
  public static void KN_MemberInfo_memberCorp_set(long p, KN_MemberInfo o, int v) { set(p, "memberCorp", v); }
  public static void KN_MemberInfo_memberIdentity_set(long p, KN_MemberInfo o, long v, KN_MemberIdentity vo) { copy(emb(p, "memberIdentity"), v); }
  public static void KN_MemberInfo_membericontype_set(long p, KN_MemberInfo o, int v) { set(p, "membericontype", v); }
  public static void KN_MemberInfo_membertype_set(long p, KN_MemberInfo o, int v) { set(p, "membertype", v); }
  public static void KN_NetworkInfo_lac_set(long p, KN_NetworkInfo o, int v) { set(p, "lac", v); }
  public static void KN_NetworkInfo_mcc_set(long p, KN_NetworkInfo o, int v) { set(p, "mcc", v); }
  public static void KN_NetworkInfo_mnc_set(long p, KN_NetworkInfo o, int v) { set(p, "mnc", v); }
  public static void KN_POC_GRP_DATA_T_data_memberUri_set(long p, KN_POC_GRP_DATA_T_data o, String v) { set(p, "memberUri", v); }
  public static void KN_POC_GRP_DATA_T_data_newGrpId_set(long p, KN_POC_GRP_DATA_T_data o, String v) { set(p, "newGrpId", v); }
  public static void KN_POC_GRP_DATA_T_grpId_set(long p, KN_POC_GRP_DATA_T o, String v) { set(p, "grpId", v); }
  public static void KN_PagerMsgInfo_messageContent_set(long p, KN_PagerMsgInfo o, String v) { set(p, "messageContent", v); }
  public static void KN_PagerMsgInfo_pSenderId_set(long p, KN_PagerMsgInfo o, String v) { set(p, "pSenderId", v); }
  public static void KN_Presentity_Info_gps_Info_set(long p, KN_Presentity_Info o, long v, KN_GPS_Info vo) { copy(emb(p, "gps_Info"), v); }
  public static void KN_Presentity_Info_mcc_mnc_Info_set(long p, KN_Presentity_Info o, long v, KN_MCC_MNC_Info vo) { copy(emb(p, "mcc_mnc_Info"), v); }
  public static void KN_Presentity_Info_presenceStatus_set(long p, KN_Presentity_Info o, int v) { set(p, "presenceStatus", v); }
  public static void KN_Presentity_Info_timeStamp_set(long p, KN_Presentity_Info o, String v) { set(p, "timeStamp", v); }
  public static void KN_Presentity_Info_uri_set(long p, KN_Presentity_Info o, String v) { set(p, "uri", v); }
  public static void KN_SettingInfo_count_set(long p, KN_SettingInfo o, long v) { set(p, "count", v); }
  public static void KN_SettingInfo_settingType_set(long p, KN_SettingInfo o, int v) { set(p, "settingType", v); }
  public static void KN_SubscriberConfigInfo_configInfoType_set(long p, KN_SubscriberConfigInfo o, int v) { set(p, "configInfoType", v); }
  public static void KN_SubscriberConfigInfo_data_set(long p, KN_SubscriberConfigInfo o, long v) { ptr(p, "data", v); }
  public static void KN_TGSC_Config_Info_groupDefaultPriority_set(long p, KN_TGSC_Config_Info o, long v) { set(p, "groupDefaultPriority", v); }
  public static void KN_TGSC_Config_Info_isEditEnable_set(long p, KN_TGSC_Config_Info o, short v) { set(p, "isEditEnable", v); }
  public static void KN_TGSC_Config_Info_maxNoGrpsInScanList_set(long p, KN_TGSC_Config_Info o, long v) { set(p, "maxNoGrpsInScanList", v); }
  public static void KN_TGSC_Config_Info_maxNoScanLists_set(long p, KN_TGSC_Config_Info o, long v) { set(p, "maxNoScanLists", v); }
  public static void KN_TGSC_Config_Info_maxPriority_set(long p, KN_TGSC_Config_Info o, long v) { set(p, "maxPriority", v); }
  public static void KN_TGSC_LIST_Change_Info_noOfLists_set(long p, KN_TGSC_LIST_Change_Info o, long v) { set(p, "noOfLists", v); }
  public static void KN_TGSc_Group_Info_grpID_set(long p, KN_TGSc_Group_Info o, String v) { set(p, "grpID", v); }
  public static void KN_TGSc_Group_Info_priority_set(long p, KN_TGSc_Group_Info o, long v) { set(p, "priority", v); }
  public static void KN_TGSc_List_Info_isActive_set(long p, KN_TGSc_List_Info o, short v) { set(p, "isActive", v); }
  public static void KN_TGSc_List_Info_noOfGroups_set(long p, KN_TGSc_List_Info o, long v) { set(p, "noOfGroups", v); }
  public static void KN_TGSc_List_Info_scanListId_set(long p, KN_TGSc_List_Info o, String v) { set(p, "scanListId", v); }
  public static void KN_TGSc_List_Info_scanListName_set(long p, KN_TGSc_List_Info o, String v) { set(p, "scanListName", v); }
  public static void KN_TalkerInfo_pCurrentTalker_set(long p, KN_TalkerInfo o, long v, KN_MemberIdentity vo) { ptr(p, "pCurrentTalker", v); }
  public static void KN_UploadLogDetails_fileName_set(long p, KN_UploadLogDetails o, String v) { set(p, "fileName", v); }
  public static void KN_UploadLogDetails_pFilePath_set(long p, KN_UploadLogDetails o, String v) { set(p, "pFilePath", v); }
  public static void UpgradeStatusInfo_dwnld_url_set(long p, UpgradeStatusInfo o, String v) { set(p, "dwnld_url", v); }
  public static void UpgradeStatusInfo_level_set(long p, UpgradeStatusInfo o, String v) { set(p, "level", v); }
  public static void UpgradeStatusInfo_relnotes_url_set(long p, UpgradeStatusInfo o, String v) { set(p, "relnotes_url", v); }
  public static void UpgradeStatusInfo_type_set(long p, UpgradeStatusInfo o, String v) { set(p, "type", v); }
  public static void UpgradeStatusInfo_version_set(long p, UpgradeStatusInfo o, String v) { set(p, "version", v); }
  public static void kap_bt_accessory_info_chModelName_set(long p, kap_bt_accessory_info o, String v) { set(p, "chModelName", v); }
  public static void kap_bt_accessory_info_eAccType_set(long p, kap_bt_accessory_info o, int v) { set(p, "eAccType", v); }
  public static void kap_bt_accessory_info_isMultifuncCapable_set(long p, kap_bt_accessory_info o, short v) { set(p, "isMultifuncCapable", v); }
  public static void kap_bt_call_setup_param_info_eCallType_set(long p, kap_bt_call_setup_param_info o, int v) { set(p, "eCallType", v); }
  public static void kap_bt_call_setup_param_info_paramInfo_set(long p, kap_bt_call_setup_param_info o, long v, kap_bt_param_info vo) { copy(emb(p, "paramInfo"), v); }
  public static void kap_bt_ipa_param_info_paramInfo_set(long p, kap_bt_ipa_param_info o, long v, kap_bt_param_info vo) { copy(emb(p, "paramInfo"), v); }
  public static void kap_bt_param_info_eValueType_set(long p, kap_bt_param_info o, int v) { set(p, "eValueType", v); }
  public static void kap_bt_param_info_value_pContactIndex_set(long p, kap_bt_param_info_value o, String v) { set(p, "pContactIndex", v); }
  public static void kap_bt_param_info_value_pContactURI_set(long p, kap_bt_param_info_value o, String v) { set(p, "pContactURI", v); }
  public static void kn_plt_app_config_info_dbFilesDirPath_set(long p, kn_plt_app_config_info o, long v) { ptr(p, "dbFilesDirPath", v); }
  public static void kn_plt_app_config_info_defaultConfigFileDirPath_set(long p, kn_plt_app_config_info o, long v) { ptr(p, "defaultConfigFileDirPath", v); }
  public static void kn_plt_app_config_info_logFilesDirPath_set(long p, kn_plt_app_config_info o, long v) { ptr(p, "logFilesDirPath", v); }
  public static void kn_plt_app_config_info_securityCertFilesDirPath_set(long p, kn_plt_app_config_info o, long v) { ptr(p, "securityCertFilesDirPath", v); }
  public static void kn_plt_app_config_info_toneFilesDirPath_set(long p, kn_plt_app_config_info o, long v) { ptr(p, "toneFilesDirPath", v); }
  public static void kn_plt_audio_device_interface_close_set(long p, kn_plt_audio_device_interface o, long v) { ptr(p, "close", v); }
  public static void kn_plt_audio_device_interface_init_set(long p, kn_plt_audio_device_interface o, long v) { ptr(p, "init", v); }
  public static void kn_plt_audio_device_interface_open_set(long p, kn_plt_audio_device_interface o, long v) { ptr(p, "open", v); }
  public static void kn_plt_audio_device_interface_shutdown_set(long p, kn_plt_audio_device_interface o, long v) { ptr(p, "shutdown", v); }
  public static void kn_plt_audio_device_interface_start_set(long p, kn_plt_audio_device_interface o, long v) { ptr(p, "start", v); }
  public static void kn_plt_audio_device_interface_stop_set(long p, kn_plt_audio_device_interface o, long v) { ptr(p, "stop", v); }
  public static void kn_plt_kap_bt_callbacks_info_on_kap_bt_conn_state_change_cb_set(long p, kn_plt_kap_bt_callbacks_info o, long v) { ptr(p, "on_kap_bt_conn_state_change_cb", v); }
  public static void kn_plt_kap_bt_callbacks_info_on_kap_bt_msg_recv_cb_set(long p, kn_plt_kap_bt_callbacks_info o, long v) { ptr(p, "on_kap_bt_msg_recv_cb", v); }
  public static void kn_plt_kap_bt_callbacks_info_on_kap_bt_state_change_cb_set(long p, kn_plt_kap_bt_callbacks_info o, long v) { ptr(p, "on_kap_bt_state_change_cb", v); }
  public static void kn_plt_kap_bt_interface_plt_vendor_kap_bt_deregister_callbacks_set(long p, kn_plt_kap_bt_interface o, long v) { ptr(p, "plt_vendor_kap_bt_deregister_callbacks", v); }
  public static void kn_plt_kap_bt_interface_plt_vendor_kap_bt_initiate_connection_set(long p, kn_plt_kap_bt_interface o, long v) { ptr(p, "plt_vendor_kap_bt_initiate_connection", v); }
  public static void kn_plt_kap_bt_interface_plt_vendor_kap_bt_register_callbacks_set(long p, kn_plt_kap_bt_interface o, long v) { ptr(p, "plt_vendor_kap_bt_register_callbacks", v); }
  public static void kn_plt_kap_bt_interface_plt_vendor_kap_bt_release_connection_set(long p, kn_plt_kap_bt_interface o, long v) { ptr(p, "plt_vendor_kap_bt_release_connection", v); }
  public static void kn_plt_kap_bt_interface_plt_vendor_kap_bt_send_msg_set(long p, kn_plt_kap_bt_interface o, long v) { ptr(p, "plt_vendor_kap_bt_send_msg", v); }
  public static void kn_plt_platform_interface_action_set(long p, kn_plt_platform_interface o, long v) { ptr(p, "action", v); }
  public static void kn_plt_platform_interface_createLogEntry_set(long p, kn_plt_platform_interface o, long v) { ptr(p, "createLogEntry", v); }
  public static void kn_plt_platform_interface_get_set(long p, kn_plt_platform_interface o, long v) { ptr(p, "get", v); }
  public static void kn_plt_platform_interface_init_set(long p, kn_plt_platform_interface o, long v) { ptr(p, "init", v); }
  public static void kn_plt_platform_interface_registerForEvents_set(long p, kn_plt_platform_interface o, long v) { ptr(p, "registerForEvents", v); }
  public static void kn_plt_platform_interface_shutdown_set(long p, kn_plt_platform_interface o, long v) { ptr(p, "shutdown", v); }
  public static void kn_plt_vendor_callbacks_kn_plt_vendor_getFactoryImpls_set(long p, kn_plt_vendor_callbacks o, long v) { ptr(p, "kn_plt_vendor_getFactoryImpls", v); }
  public static void kn_plt_vendor_callbacks_kn_plt_vendor_getHookImpls_set(long p, kn_plt_vendor_callbacks o, long v) { ptr(p, "kn_plt_vendor_getHookImpls", v); }
  public static void kn_plt_vendor_callbacks_kn_plt_vendor_getKapBtImpls_set(long p, kn_plt_vendor_callbacks o, long v) { ptr(p, "kn_plt_vendor_getKapBtImpls", v); }
  public static void kn_plt_vendor_hook_funcs_getHttpClientImpl_set(long p, kn_plt_vendor_hook_funcs o, long v) { ptr(p, "getHttpClientImpl", v); }
  public static void kn_vendor_alarm_interface_deinit_alarm_set(long p, kn_vendor_alarm_interface o, long v) { ptr(p, "deinit_alarm", v); }
  public static void kn_vendor_alarm_interface_init_alarm_set(long p, kn_vendor_alarm_interface o, long v) { ptr(p, "init_alarm", v); }

  /**
   * Only a placeholder string at a fresh address, where SWIG constructs the C++ director object;
   * Callback_director_connect then places the Java object at the same address.
   */
  public static long new_Callback() { return alloc("Callback"); }
  public static long new_ClientLCMSInfo() { return alloc(new S()); }
  public static long new_DenyStatusInfo() { return alloc(new S()); }
  public static long new_KN_AUTOLOGIN_STATE() { return cell(); }
  public static long new_KN_AVAILABILITY_STATUS() { return cell(); }
  public static long new_KN_BEARER_TYPE() { return cell(); }
  public static long new_KN_CALL_HISTORY_DATA() { return alloc(new S()); }
  public static long new_KN_CAMPING_STATE() { return cell(); }
  public static long new_KN_CARRIER_TYPE() { return cell(); }
  public static long new_KN_CLIENT_TYPE() { return cell(); }
  public static long new_KN_CallAlertInfo() { return alloc(new S()); }
  public static long new_KN_CallAlertInfo_u() { return alloc(new S()); }
  public static long new_KN_CallAlert_GroupInfo() { return alloc(new S()); }
  public static long new_KN_CallAlert_ParticipantInfo() { return alloc(new S()); }
  public static long new_KN_CallHistCallParticipants() { return alloc(new S()); }
  public static long new_KN_CallHistCallParticipants_u() { return alloc(new S()); }
  public static long new_KN_CallHistRec() { return alloc(new S()); }
  public static long new_KN_CallHistRecDetails() { return alloc(new S()); }
  public static long new_KN_CallHistRecDetailsNew_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_CallHistRecNew_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_CallInfo() { return alloc(new S()); }
  public static long new_KN_CampGroupInfo() { return alloc(new S()); }
  public static long new_KN_Delivery_Report() { return alloc(new S()); }
  public static long new_KN_ERROR() { return cell(); }
  public static long new_KN_EngineBuildInfo() { return alloc(new S()); }
  public static long new_KN_FavoriteEntry() { return alloc(new S()); }
  public static long new_KN_FavoriteEntry_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_GPS_Info() { return alloc(new S()); }
  public static long new_KN_GRP_STATUS() { return cell(); }
  public static long new_KN_GroupDataFromServer() { return alloc(new S()); }
  public static long new_KN_GroupDeltaInfo() { return alloc(new S()); }
  public static long new_KN_GroupInfo() { return alloc(new S()); }
  public static long new_KN_GroupInfo_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_MCC_MNC_Info() { return alloc(new S()); }
  public static long new_KN_MemberIdentity() { return alloc(new S()); }
  public static long new_KN_MemberIdentity_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_MemberIdentity_Struct_Array(int n) { return block(n); }
  public static long new_KN_MemberInfo() { return alloc(new S()); }
  public static long new_KN_MemberInfo_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_NetworkInfo() { return alloc(new S()); }
  public static long new_KN_POC_GRP_DATA_T() { return alloc(new S()); }
  public static long new_KN_POC_GRP_DATA_T_data() { return alloc(new S()); }
  public static long new_KN_PRESENCE_STATUS() { return cell(); }
  public static long new_KN_PagerMsgInfo() { return alloc(new S()); }
  public static long new_KN_PresentityInfo_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_Presentity_Info() { return alloc(new S()); }
  public static long new_KN_SUBSCRIPTION_STATUS() { return cell(); }
  public static long new_KN_SUBSCRIPTION_TYPE() { return cell(); }
  public static long new_KN_SettingInfo() { return alloc(new S()); }
  public static long new_KN_SettingInfo_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_SubscriberConfigInfo() { return alloc(new S()); }
  public static long new_KN_SubscriberInfo_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_TGSC_Config_Info() { return alloc(new S()); }
  public static long new_KN_TGSC_LIST_Change_Info() { return alloc(new S()); }
  public static long new_KN_TGSc_Group_Info() { return alloc(new S()); }
  public static long new_KN_TGSc_Group_Info_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_TGSc_List_Info() { return alloc(new S()); }
  public static long new_KN_TGSc_List_Info_Array(int n) { return alloc(new long[n]); }
  public static long new_KN_TalkerInfo() { return alloc(new S()); }
  public static long new_KN_UploadLogDetails() { return alloc(new S()); }
  public static long new_UpgradeStatusInfo() { return alloc(new S()); }
  public static long new_VendorCallback() { return alloc("VendorCallback"); }
  public static long new_intp() { return cell(); }
  public static long new_kap_bt_accessory_info() { return alloc(new S()); }
  public static long new_kap_bt_accessory_type_enum() { return cell(); }
  public static long new_kap_bt_call_setup_param_info() { return alloc(new S()); }
  public static long new_kap_bt_ipa_param_info() { return alloc(new S()); }
  public static long new_kap_bt_param_info() { return alloc(new S()); }
  public static long new_kap_bt_param_info_value() { return alloc(new S()); }
  public static long new_kn_plt_app_config_info() { return alloc(new S()); }
  public static long new_kn_plt_audio_device_interface() { return alloc(new S()); }
  public static long new_kn_plt_kap_bt_callbacks_info() { return alloc(new S()); }
  public static long new_kn_plt_kap_bt_interface() { return alloc(new S()); }
  public static long new_kn_plt_platform_interface() { return alloc(new S()); }
  public static long new_kn_plt_vendor_callbacks() { return alloc(new S()); }
  public static long new_kn_plt_vendor_hook_funcs() { return alloc(new S()); }
  public static long new_kn_vendor_alarm_interface() { return alloc(new S()); }
  public static long new_unsigned_intp() { return cell(); }
  public static long new_unsigned_shortp() { return cell(); }
  public static void delete_Callback(long p) { free(p); }
  public static void delete_ClientLCMSInfo(long p) { free(p); }
  public static void delete_DenyStatusInfo(long p) { free(p); }
  public static void delete_KN_CALL_HISTORY_DATA(long p) { free(p); }
  public static void delete_KN_CallAlertInfo(long p) { free(p); }
  public static void delete_KN_CallAlertInfo_u(long p) { free(p); }
  public static void delete_KN_CallAlert_GroupInfo(long p) { free(p); }
  public static void delete_KN_CallAlert_ParticipantInfo(long p) { free(p); }
  public static void delete_KN_CallHistCallParticipants(long p) { free(p); }
  public static void delete_KN_CallHistCallParticipants_u(long p) { free(p); }
  public static void delete_KN_CallHistRec(long p) { free(p); }
  public static void delete_KN_CallHistRecDetails(long p) { free(p); }
  public static void delete_KN_CallHistRecDetailsNew_Array(long p) { free(p); }
  public static void delete_KN_CallHistRecNew_Array(long p) { free(p); }
  public static void delete_KN_CallInfo(long p) { free(p); }
  public static void delete_KN_CampGroupInfo(long p) { free(p); }
  public static void delete_KN_ChangeInfo(long p) { free(p); }
  public static void delete_KN_ChangeInfoList(long p) { free(p); }
  public static void delete_KN_Delivery_Report(long p) { free(p); }
  public static void delete_KN_EngineBuildInfo(long p) { free(p); }
  public static void delete_KN_FavoriteEntry(long p) { free(p); }
  public static void delete_KN_FavoriteEntry_Array(long p) { free(p); }
  public static void delete_KN_GPS_Info(long p) { free(p); }
  public static void delete_KN_GroupDataFromServer(long p) { free(p); }
  public static void delete_KN_GroupDeltaInfo(long p) { free(p); }
  public static void delete_KN_GroupInfo(long p) { free(p); }
  public static void delete_KN_GroupInfo_Array(long p) { free(p); }
  public static void delete_KN_MCC_MNC_Info(long p) { free(p); }
  public static void delete_KN_MemberIdentity(long p) { free(p); }
  public static void delete_KN_MemberIdentity_Array(long p) { free(p); }
  public static void delete_KN_MemberIdentity_Struct_Array(long p) { free(p); }
  public static void delete_KN_MemberInfo(long p) { free(p); }
  public static void delete_KN_MemberInfo_Array(long p) { free(p); }
  public static void delete_KN_NetworkInfo(long p) { free(p); }
  public static void delete_KN_POC_GRP_DATA_T(long p) { free(p); }
  public static void delete_KN_POC_GRP_DATA_T_data(long p) { free(p); }
  public static void delete_KN_PagerMsgInfo(long p) { free(p); }
  public static void delete_KN_PresentityInfo_Array(long p) { free(p); }
  public static void delete_KN_Presentity_Info(long p) { free(p); }
  public static void delete_KN_Presentity_List(long p) { free(p); }
  public static void delete_KN_SettingInfo(long p) { free(p); }
  public static void delete_KN_SettingInfo_Array(long p) { free(p); }
  public static void delete_KN_SubscriberConfigInfo(long p) { free(p); }
  public static void delete_KN_SubscriberInfo_Array(long p) { free(p); }
  public static void delete_KN_TGSC_Config_Info(long p) { free(p); }
  public static void delete_KN_TGSC_LIST_Change_Info(long p) { free(p); }
  public static void delete_KN_TGSc_Group_Info(long p) { free(p); }
  public static void delete_KN_TGSc_Group_Info_Array(long p) { free(p); }
  public static void delete_KN_TGSc_List_Info(long p) { free(p); }
  public static void delete_KN_TGSc_List_Info_Array(long p) { free(p); }
  public static void delete_KN_TalkerInfo(long p) { free(p); }
  public static void delete_KN_UploadLogDetails(long p) { free(p); }
  public static void delete_UpgradeStatusInfo(long p) { free(p); }
  public static void delete_VendorCallback(long p) { free(p); }
  /**
   * free finds no heap entry at a cell's address and returns, so this and the other holder deletes
   * release nothing; in SWIG the int is freed.
   */
  public static void delete_intp(long p) { free(p); }
  public static void delete_kap_bt_accessory_info(long p) { free(p); }
  public static void delete_kap_bt_call_setup_param_info(long p) { free(p); }
  public static void delete_kap_bt_ipa_param_info(long p) { free(p); }
  public static void delete_kap_bt_param_info(long p) { free(p); }
  public static void delete_kap_bt_param_info_value(long p) { free(p); }
  public static void delete_kn_plt_app_config_info(long p) { free(p); }
  public static void delete_kn_plt_audio_device_interface(long p) { free(p); }
  public static void delete_kn_plt_kap_bt_callbacks_info(long p) { free(p); }
  public static void delete_kn_plt_kap_bt_interface(long p) { free(p); }
  public static void delete_kn_plt_platform_interface(long p) { free(p); }
  public static void delete_kn_plt_vendor_callbacks(long p) { free(p); }
  public static void delete_kn_plt_vendor_hook_funcs(long p) { free(p); }
  public static void delete_kn_vendor_alarm_interface(long p) { free(p); }
  public static void delete_unsigned_intp(long p) { free(p); }
  public static void delete_unsigned_shortp(long p) { free(p); }

  public static int get_enum_KN_AUTOLOGIN_STATE(long p) { return (int) cv(p); }
  public static int get_enum_KN_AVAILABILITY_STATUS(long p) { return (int) cv(p); }
  public static int get_enum_KN_BEARER_TYPE(long p) { return (int) cv(p); }
  public static int get_enum_KN_CAMPING_STATE(long p) { return (int) cv(p); }
  public static int get_enum_KN_CARRIER_TYPE(long p) { return (int) cv(p); }
  public static int get_enum_KN_CLIENT_TYPE(long p) { return (int) cv(p); }
  public static int get_enum_KN_ERROR(long p) { return (int) cv(p); }
  public static int get_enum_KN_GRP_STATUS(long p) { return (int) cv(p); }
  public static int get_enum_KN_PRESENCE_STATUS(long p) { return (int) cv(p); }
  public static int get_enum_KN_SUBSCRIPTION_STATUS(long p) { return (int) cv(p); }
  public static int get_enum_KN_SUBSCRIPTION_TYPE(long p) { return (int) cv(p); }
  public static int get_enum_kap_bt_accessory_type_enum(long p) { return (int) cv(p); }
  public static int intp_value(long p, intp o) { return (int) cv(p); }
  /**
   * Cells hold a Java long and nothing is cut to 16 bits. 65537 passed to unsigned_shortp_assign
   * reads back here as 65537, where a C unsigned short would hold 1, and a negative int stays
   * negative.
   */
  public static int unsigned_shortp_value(long p, unsigned_shortp o) { return (int) cv(p); }
  public static long KN_CallHistRecDetailsNew_Array_cast(long p, KN_CallHistRecDetailsNew_Array o) { return p; }
  public static long KN_CallHistRecDetailsNew_Array_frompointer(long p) { return p; }
  public static long KN_CallHistRecDetailsNew_Array_getitem(long p, KN_CallHistRecDetailsNew_Array o, int i) { return arr(p)[i]; }
  public static long KN_CallHistRecNew_Array_cast(long p, KN_CallHistRecNew_Array o) { return p; }
  public static long KN_CallHistRecNew_Array_frompointer(long p) { return p; }
  public static long KN_CallHistRecNew_Array_getitem(long p, KN_CallHistRecNew_Array o, int i) { return arr(p)[i]; }
  public static long KN_FavoriteEntry_Array_cast(long p, KN_FavoriteEntry_Array o) { return p; }
  public static long KN_FavoriteEntry_Array_frompointer(long p) { return p; }
  public static long KN_FavoriteEntry_Array_getitem(long p, KN_FavoriteEntry_Array o, int i) { return arr(p)[i]; }
  public static long KN_GroupInfo_Array_cast(long p, KN_GroupInfo_Array o) { return p; }
  public static long KN_GroupInfo_Array_frompointer(long p) { return p; }
  public static long KN_GroupInfo_Array_getitem(long p, KN_GroupInfo_Array o, int i) { return arr(p)[i]; }
  public static long KN_MemberIdentity_Array_cast(long p, KN_MemberIdentity_Array o) { return p; }
  public static long KN_MemberIdentity_Array_frompointer(long p) { return p; }
  public static long KN_MemberIdentity_Array_getitem(long p, KN_MemberIdentity_Array o, int i) { return arr(p)[i]; }
  public static long KN_MemberIdentity_Struct_Array_cast(long p, KN_MemberIdentity_Struct_Array o) { return p; }
  public static long KN_MemberIdentity_Struct_Array_frompointer(long p, KN_MemberIdentity o) { return p; }
  public static long KN_MemberIdentity_Struct_Array_getitem(long p, KN_MemberIdentity_Struct_Array o, int i) { long c = alloc(new S()); copy(c, p + 16L * i); return c; }
  public static long KN_MemberInfo_Array_cast(long p, KN_MemberInfo_Array o) { return p; }
  public static long KN_MemberInfo_Array_frompointer(long p) { return p; }
  public static long KN_MemberInfo_Array_getitem(long p, KN_MemberInfo_Array o, int i) { return arr(p)[i]; }
  public static long KN_PresentityInfo_Array_cast(long p, KN_PresentityInfo_Array o) { return p; }
  public static long KN_PresentityInfo_Array_frompointer(long p) { return p; }
  public static long KN_PresentityInfo_Array_getitem(long p, KN_PresentityInfo_Array o, int i) { return arr(p)[i]; }
  public static long KN_SettingInfo_Array_cast(long p, KN_SettingInfo_Array o) { return p; }
  public static long KN_SettingInfo_Array_frompointer(long p) { return p; }
  public static long KN_SettingInfo_Array_getitem(long p, KN_SettingInfo_Array o, int i) { return arr(p)[i]; }
  public static long KN_SubscriberInfo_Array_cast(long p, KN_SubscriberInfo_Array o) { return p; }
  public static long KN_SubscriberInfo_Array_frompointer(long p) { return p; }
  public static long KN_SubscriberInfo_Array_getitem(long p, KN_SubscriberInfo_Array o, int i) { return arr(p)[i]; }
  public static long KN_TGSc_Group_Info_Array_cast(long p, KN_TGSc_Group_Info_Array o) { return p; }
  public static long KN_TGSc_Group_Info_Array_frompointer(long p) { return p; }
  public static long KN_TGSc_Group_Info_Array_getitem(long p, KN_TGSc_Group_Info_Array o, int i) { return arr(p)[i]; }
  public static long KN_TGSc_List_Info_Array_cast(long p, KN_TGSc_List_Info_Array o) { return p; }
  public static long KN_TGSc_List_Info_Array_frompointer(long p) { return p; }
  public static long KN_TGSc_List_Info_Array_getitem(long p, KN_TGSc_List_Info_Array o, int i) { return arr(p)[i]; }
  public static long intp_cast(long p, intp o) { return p; }
  public static long intp_frompointer(long p) { return p; }
  public static long unsigned_intp_cast(long p, unsigned_intp o) { return p; }
  public static long unsigned_intp_frompointer(long p) { return p; }
  /**
   * Nothing is cut to 32 bits: 4294967297 (2^32 + 1) passed to unsigned_intp_assign reads back
   * here unchanged, where a C unsigned int would hold 1.
   */
  public static long unsigned_intp_value(long p, unsigned_intp o) { return cv(p); }
  public static long unsigned_shortp_cast(long p, unsigned_shortp o) { return p; }
  public static long unsigned_shortp_frompointer(long p) { return p; }
  public static void KN_CallHistRecDetailsNew_Array_setitem(long p, KN_CallHistRecDetailsNew_Array o, int i, long v, KN_CallHistRecDetails vo) { slot(p, i, v); }
  public static void KN_CallHistRecNew_Array_setitem(long p, KN_CallHistRecNew_Array o, int i, long v, KN_CallHistRec vo) { slot(p, i, v); }
  public static void KN_FavoriteEntry_Array_setitem(long p, KN_FavoriteEntry_Array o, int i, long v, KN_FavoriteEntry vo) { slot(p, i, v); }
  public static void KN_GroupInfo_Array_setitem(long p, KN_GroupInfo_Array o, int i, long v, KN_GroupInfo vo) { slot(p, i, v); }
  public static void KN_MemberIdentity_Array_setitem(long p, KN_MemberIdentity_Array o, int i, long v, KN_MemberIdentity vo) { slot(p, i, v); }
  public static void KN_MemberIdentity_Struct_Array_setitem(long p, KN_MemberIdentity_Struct_Array o, int i, long v, KN_MemberIdentity vo) { copy(p + 16L * i, v); }
  public static void KN_MemberInfo_Array_setitem(long p, KN_MemberInfo_Array o, int i, long v, KN_MemberInfo vo) { slot(p, i, v); }
  public static void KN_PresentityInfo_Array_setitem(long p, KN_PresentityInfo_Array o, int i, long v, KN_Presentity_Info vo) { slot(p, i, v); }
  public static void KN_SettingInfo_Array_setitem(long p, KN_SettingInfo_Array o, int i, long v, KN_SettingInfo vo) { slot(p, i, v); }
  public static void KN_SubscriberInfo_Array_setitem(long p, KN_SubscriberInfo_Array o, int i, long v, KN_SubscriberConfigInfo vo) { slot(p, i, v); }
  public static void KN_TGSc_Group_Info_Array_setitem(long p, KN_TGSc_Group_Info_Array o, int i, long v, KN_TGSc_Group_Info vo) { slot(p, i, v); }
  public static void KN_TGSc_List_Info_Array_setitem(long p, KN_TGSc_List_Info_Array o, int i, long v, KN_TGSc_List_Info vo) { slot(p, i, v); }
  public static void intp_assign(long p, intp o, int v) { cs(p, v); }
  public static void unsigned_intp_assign(long p, unsigned_intp o, long v) { cs(p, v); }
  public static void unsigned_shortp_assign(long p, unsigned_shortp o, int v) { cs(p, v); }

  /**
   * Both the plain and the SwigExplicit form go straight to this class's own port-filling methods.
   * In SWIG they run the C++ VendorCallback's method instead.
   */
  public static short VendorCallback_kn_plt_vendor_alarm_funcs(long a0, VendorCallback a1, long a2, kn_vendor_alarm_interface a3) { return kn_plt_vendor_alarm_funcs(a2, a3); }
  public static short VendorCallback_kn_plt_vendor_alarm_funcsSwigExplicitVendorCallback(long a0, VendorCallback a1, long a2, kn_vendor_alarm_interface a3) { return kn_plt_vendor_alarm_funcs(a2, a3); }
  public static short VendorCallback_kn_plt_vendor_getFactoryImpls(long a0, VendorCallback a1, long a2, kn_plt_platform_interface a3, long a4, kn_plt_audio_device_interface a5) { return kn_plt_vendor_getFactoryImpls(a2, a3, a4, a5); }
  public static short VendorCallback_kn_plt_vendor_getFactoryImplsSwigExplicitVendorCallback(long a0, VendorCallback a1, long a2, kn_plt_platform_interface a3, long a4, kn_plt_audio_device_interface a5) { return kn_plt_vendor_getFactoryImpls(a2, a3, a4, a5); }
  public static short VendorCallback_kn_plt_vendor_getHookImpls(long a0, VendorCallback a1, long a2, kn_plt_vendor_hook_funcs a3) { return kn_plt_vendor_getHookImpls(a2, a3); }
  public static short VendorCallback_kn_plt_vendor_getHookImplsSwigExplicitVendorCallback(long a0, VendorCallback a1, long a2, kn_plt_vendor_hook_funcs a3) { return kn_plt_vendor_getHookImpls(a2, a3); }
  public static short VendorCallback_kn_plt_vendor_getKapBtImpls(long a0, VendorCallback a1, long a2, kn_plt_kap_bt_interface a3) { return kn_plt_vendor_getKapBtImpls(a2, a3); }
  public static short VendorCallback_kn_plt_vendor_getKapBtImplsSwigExplicitVendorCallback(long a0, VendorCallback a1, long a2, kn_plt_kap_bt_interface a3) { return kn_plt_vendor_getKapBtImpls(a2, a3); }
  /**
   * Every Callback upcall form here is empty. The engine calls the Java Callback's methods itself
   * (up), so these run only when Java code calls the base methods, and then they do nothing. SWIG
   * would run the C++ Callback's method.
   */
  public static void Callback_KN_OnCallAlertRecievedCB(long a0, Callback a1, long a2, KN_CallAlertInfo a3) {}
  public static void Callback_KN_OnCallAlertRecievedCBSwigExplicitCallback(long a0, Callback a1, long a2, KN_CallAlertInfo a3) {}
  public static void Callback_KN_OnCallIncomingCB(long a0, Callback a1, long a2, long a3, KN_CallInfo a4, short a5) {}
  public static void Callback_KN_OnCallIncomingCBSwigExplicitCallback(long a0, Callback a1, long a2, long a3, KN_CallInfo a4, short a5) {}
  public static void Callback_KN_OnCallInfoChangeCB(long a0, Callback a1, long a2, long a3, KN_TalkerInfo a4) {}
  public static void Callback_KN_OnCallInfoChangeCBSwigExplicitCallback(long a0, Callback a1, long a2, long a3, KN_TalkerInfo a4) {}
  public static void Callback_KN_OnCallStatusChangeCB(long a0, Callback a1, long a2, int a3, int a4, int a5, int a6) {}
  public static void Callback_KN_OnCallStatusChangeCBSwigExplicitCallback(long a0, Callback a1, long a2, int a3, int a4, int a5, int a6) {}
  public static void Callback_KN_OnDataSessionStatusChangeCB(long a0, Callback a1, int a2) {}
  public static void Callback_KN_OnDataSessionStatusChangeCBSwigExplicitCallback(long a0, Callback a1, int a2) {}
  public static void Callback_KN_OnDisplayMissedCallAlertCB(long a0, Callback a1, int a2, long a3, KN_CallInfo a4) {}
  public static void Callback_KN_OnDisplayMissedCallAlertCBSwigExplicitCallback(long a0, Callback a1, int a2, long a3, KN_CallInfo a4) {}
  public static void Callback_KN_OnEnableLoggingCB(long a0, Callback a1, long a2) {}
  public static void Callback_KN_OnEnableLoggingCBSwigExplicitCallback(long a0, Callback a1, long a2) {}
  public static void Callback_KN_OnGroupMgmtInfoChangeCB(long a0, Callback a1, int a2, long a3) {}
  public static void Callback_KN_OnGroupMgmtInfoChangeCBSwigExplicitCallback(long a0, Callback a1, int a2, long a3) {}
  public static void Callback_KN_OnInitCompleteCB(long a0, Callback a1, int a2, int a3) {}
  public static void Callback_KN_OnInitCompleteCBSwigExplicitCallback(long a0, Callback a1, int a2, int a3) {}
  public static void Callback_KN_OnIpaRecievedCB(long a0, Callback a1, long a2, KN_MemberIdentity a3) {}
  public static void Callback_KN_OnIpaRecievedCBSwigExplicitCallback(long a0, Callback a1, long a2, KN_MemberIdentity a3) {}
  public static void Callback_KN_OnKapBtMsgReceivedCB(long a0, Callback a1, int a2, long a3, long a4) {}
  public static void Callback_KN_OnKapBtMsgReceivedCBSwigExplicitCallback(long a0, Callback a1, int a2, long a3, long a4) {}
  public static void Callback_KN_OnLogUploadCompletedCB(long a0, Callback a1, long a2, KN_UploadLogDetails a3, short a4) {}
  public static void Callback_KN_OnLogUploadCompletedCBSwigExplicitCallback(long a0, Callback a1, long a2, KN_UploadLogDetails a3, short a4) {}
  public static void Callback_KN_OnReConnectRequestCB(long a0, Callback a1, int a2) {}
  public static void Callback_KN_OnReConnectRequestCBSwigExplicitCallback(long a0, Callback a1, int a2) {}
  public static void Callback_KN_OnSelfPresenceChangeCB(long a0, Callback a1, long a2) {}
  public static void Callback_KN_OnSelfPresenceChangeCBSwigExplicitCallback(long a0, Callback a1, long a2) {}
  public static void Callback_KN_OnServerRequestSendingCB(long a0, Callback a1, int a2) {}
  public static void Callback_KN_OnServerRequestSendingCBSwigExplicitCallback(long a0, Callback a1, int a2) {}
  public static void Callback_KN_OnServerResponseRecievedCB(long a0, Callback a1, int a2, int a3, long a4) {}
  public static void Callback_KN_OnServerResponseRecievedCBSwigExplicitCallback(long a0, Callback a1, int a2, int a3, long a4) {}
  public static void Callback_KN_OnShutDownCompleteCB(long a0, Callback a1, int a2) {}
  public static void Callback_KN_OnShutDownCompleteCBSwigExplicitCallback(long a0, Callback a1, int a2) {}
  public static void Callback_KN_OnSubscriberConfigInfoChangeCB(long a0, Callback a1, long a2, long a3) {}
  public static void Callback_KN_OnSubscriberConfigInfoChangeCBSwigExplicitCallback(long a0, Callback a1, long a2, long a3) {}
  public static void Callback_KN_OnSyncStatusChangeCB(long a0, Callback a1, int a2, long a3) {}
  public static void Callback_KN_OnSyncStatusChangeCBSwigExplicitCallback(long a0, Callback a1, int a2, long a3) {}
  public static void Callback_KN_WatchDogActionCB(long a0, Callback a1, int a2) {}
  public static void Callback_KN_WatchDogActionCBSwigExplicitCallback(long a0, Callback a1, int a2) {}
  public static void Callback_KN_onIpaDeliveryStatusCb(long a0, Callback a1, long a2, short a3, int a4) {}
  public static void Callback_KN_onIpaDeliveryStatusCbSwigExplicitCallback(long a0, Callback a1, long a2, short a3, int a4) {}
  public static void Callback_KN_onPagerModeMsgReceivedCb(long a0, Callback a1, long a2, KN_PagerMsgInfo a3) {}
  public static void Callback_KN_onPagerModeMsgReceivedCbSwigExplicitCallback(long a0, Callback a1, long a2, KN_PagerMsgInfo a3) {}

}
