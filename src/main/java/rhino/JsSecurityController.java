package rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.GeneratedClassLoader;
import org.mozilla.javascript.SecurityController;

import java.io.Serializable;

/**
 * The global Rhino security controller of the widget scripts: it applies no restrictions. Classes
 * that Rhino generates are loaded by the class loader of the current context's factory (on Android
 * the rhino-android factory, which can load them), and no script has a security domain.
 */
public class JsSecurityController extends SecurityController implements Serializable {

    @Override
    public GeneratedClassLoader createClassLoader(ClassLoader parentLoader, Object securityDomain) {
        return Context.getCurrentContext().createClassLoader(parentLoader);
    }

    @Override
    public Object getDynamicSecurityDomain(Object securityDomain) {
        return null;
    }
}
