// Stand-in for xUtils3 (org.xutils): the library's entry point. Ext.init keeps the Application that the
// library's parts work with; app() gives it back.
package org.xutils;

import android.app.Application;

public final class x {
    private x() {
    }

    /** The Application given to Ext.init, or null before it. */
    public static Application app() {
        return Ext.app;
    }

    public static final class Ext {
        private static Application app;

        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }
    }
}
