package request;

import java.util.HashMap;

/**
 * A request whose fields an *Api call sends as its body (Convey.addBody(getBodyArgs())).
 */
public abstract class BaseRequest {
    public abstract HashMap<String, Object> getBodyArgs();
}
