package J0;

import f1.RequestContext;
import org.json.JSONObject;

/** Builds the retry settings from a settings JSON. */
public interface ConfigProvider {
    RetryPolicy createConfig(RequestContext requestContext, JSONObject json);
}
