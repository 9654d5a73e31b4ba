/*
 * Stand-in for the app's native "keys" library (libkeys.so), which AppController loads in a static block.
 * The real library hides the app's keys; this one holds none: every function returns an empty string, so that the
 * class loads on the JVM (Robolectric) and the code paths that need a key find none.
 */
#include <jni.h>

#define EMPTY_KEY(name) \
    JNIEXPORT jstring JNICALL Java_com_garrilin_streannott_application_AppController_##name(JNIEnv *env, jclass cls) { \
        (void) cls; \
        return (*env)->NewStringUTF(env, ""); \
    }

EMPTY_KEY(getLetsLicenseKey)
EMPTY_KEY(getVivaMaxLicenseKey)
EMPTY_KEY(getHekayaLicenseKey)
EMPTY_KEY(getEuropaLicenseKey)
EMPTY_KEY(getHerflixKey)
EMPTY_KEY(getFamiplayKey)
EMPTY_KEY(getOtuneKey)
EMPTY_KEY(getBethelMediaKey)
EMPTY_KEY(getGoogleCloudDeveloperKey)
EMPTY_KEY(getGoogleCloudDeveloperBrowserKey)
