/*
 * Delivers an SDK job's outcome as a numeric code plus JSON data, which is null for codes that
 * carry no detail.
 */
package prj.iyinghun.platform.sdk.iapi;

import org.json.JSONObject;

/**
 * The platform SDK's result callback: a result code and its data.
 */
public interface ICallback {
    void onFinished(int code, JSONObject data);
}
