/*
 * Stand-in for the game's native library "game" (the real game is native code not held here).
 * It binds CallNative's four methods and only says each call on stderr, since stdout belongs to
 * the test runner.
 */
#include <jni.h>
#include <stdio.h>

static void say(const char *what) {
	fprintf(stderr, "game: %s\n", what);
	fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_ralbetec_jni_CallNative_GameExit(JNIEnv *env, jclass cls) {
	say("exit");
}

JNIEXPORT void JNICALL Java_com_ralbetec_jni_CallNative_setLaunchFlag(JNIEnv *env, jclass cls) {
	say("launch flag");
}

JNIEXPORT void JNICALL Java_com_ralbetec_jni_CallNative_GamePause(JNIEnv *env, jclass cls) {
	say("pause");
}

JNIEXPORT void JNICALL Java_com_ralbetec_jni_CallNative_GameResume(JNIEnv *env, jclass cls) {
	say("resume");
}
