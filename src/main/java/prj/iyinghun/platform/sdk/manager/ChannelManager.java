/*
 * Gives the game, channel and app ids and the report switch from manifest meta-data through
 * ManifestUtils, using one shared instance.
 */
package prj.iyinghun.platform.sdk.manager;

import prj.iyinghun.platform.sdk.ManifestUtils;

/**
 * The game's ids and whether to report to the platform, read from the app's settings at each call.
 */
public class ChannelManager {

    private static final ChannelManager instance = new ChannelManager();

    public static ChannelManager getInstance() {
        return instance;
    }

    public String getGameID() {
        return ManifestUtils.getValue(ManifestUtils.Arg_Game_Id);
    }

    public String getChannelID() {
        return ManifestUtils.getValue(ManifestUtils.Arg_Channel_Id);
    }

    public String getAppID() {
        return ManifestUtils.getValue(ManifestUtils.Arg_App_Id);
    }

    public boolean isRequestYh() {
        // Only "true", in any letter case, gives true. An absent value or any other value gives
        // false.
        return Boolean.parseBoolean(ManifestUtils.getValue(ManifestUtils.Arg_Is_Request_Yh));
    }
}
