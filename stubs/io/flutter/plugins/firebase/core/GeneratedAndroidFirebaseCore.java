// Stand-in for FlutterFire core's generated message classes (Flutter plugins are not served here): only what this app calls.
package io.flutter.plugins.firebase.core;

public class GeneratedAndroidFirebaseCore {
    /** The options the Dart side gives for a Firebase app. */
    public static final class CoreFirebaseOptions {
        private String apiKey;
        private String appId;
        private String projectId;

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }
    }
}
