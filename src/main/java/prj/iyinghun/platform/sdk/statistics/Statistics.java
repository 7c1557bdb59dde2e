/*
 * Sends one exit report holding the current uid and the three manifest ids. When no player is
 * logged in, the uid is null and the map still holds the key with that null value.
 */
package prj.iyinghun.platform.sdk.statistics;

import java.util.HashMap;

import prj.iyinghun.platform.sdk.manager.ChannelManager;
import prj.iyinghun.platform.sdk.manager.YH_Common;
import prj.iyinghun.platform.sdk.server.PlatformServer;

/**
 * The exit report to the platform server.
 */
public final class Statistics {

    public static void reportExit() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("uid", YH_Common.getInstance().getUid());
        info.put("game_id", ChannelManager.getInstance().getGameID());
        info.put("channel_id", ChannelManager.getInstance().getChannelID());
        info.put("app_id", ChannelManager.getInstance().getAppID());
        PlatformServer.report("exit", info);
    }
}
