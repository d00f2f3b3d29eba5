/*
 * Stand-in for the native half of the maker's client engine (libcdeAndroidPort, reached through
 * SWIG): the five native methods that com.fenmezo.jni.JNIBridge declares. Each hands what it is
 * given on to the engine's Java stand-in, the static method of the same name in com.kn.jni.CdeApiJNI.
 */
#include <jni.h>
#include <stdarg.h>

static void hand_on(JNIEnv *env, const char *name, const char *sig, ...)
{
    jclass cls = (*env)->FindClass(env, "com/kn/jni/CdeApiJNI");
    if (cls == NULL)
        return;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, name, sig);
    if (m != NULL) {
        va_list args;
        va_start(args, sig);
        (*env)->CallStaticVoidMethodV(env, cls, m, args);
        va_end(args);
    }
    (*env)->DeleteLocalRef(env, cls);
}

JNIEXPORT void JNICALL Java_com_fenmezo_jni_JNIBridge_onReceiveEvent(JNIEnv *env, jobject self, jint event, jlong fd)
{
    hand_on(env, "onReceiveEvent", "(IJ)V", event, fd);
}

JNIEXPORT void JNICALL Java_com_fenmezo_jni_JNIBridge_onReceiveEventString(JNIEnv *env, jobject self, jint event, jstring data, jstring extra)
{
    hand_on(env, "onReceiveEventString", "(ILjava/lang/String;Ljava/lang/String;)V", event, data, extra);
}

JNIEXPORT void JNICALL Java_com_fenmezo_jni_JNIBridge_onReceiveAlarmEvent(JNIEnv *env, jobject self, jlong seq)
{
    hand_on(env, "onReceiveAlarmEvent", "(J)V", seq);
}

JNIEXPORT void JNICALL Java_com_fenmezo_jni_JNIBridge_cleanJniBridgeAllocs(JNIEnv *env, jobject self)
{
    hand_on(env, "cleanJniBridgeAllocs", "()V");
}

JNIEXPORT void JNICALL Java_com_fenmezo_jni_JNIBridge_onReceiveBtEvent(JNIEnv *env, jobject self, jint event, jstring str, jint n)
{
    hand_on(env, "onReceiveBtEvent", "(ILjava/lang/String;I)V", event, str, n);
}
