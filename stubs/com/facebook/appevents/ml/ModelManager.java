package com.facebook.appevents.ml;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's ModelManager (facebook-core). Its models come from Facebook's
 * servers, which this build can't reach, so no model is ever downloaded or run and its steps have
 * nothing to do. The static names are the ones the app's code calls.
 */
public final class ModelManager {

    private ModelManager() {
    }

    public static void enable() {
    }

    public static void downloadModels() {
    }

    public static void runModels() {
    }

    public static final class TaskHandler {

        /** A model file arrived for the given handlers: no model runs here. */
        public static void onModelDownloaded(List<TaskHandler> handlers, File file) {
        }

        public static final class Companion {

            private Companion() {
            }

            /** A rule file arrived for the handler's model: no model runs here. */
            public static void onRuleDownloaded(TaskHandler handler, Model model, File file) {
            }
        }
    }
}
