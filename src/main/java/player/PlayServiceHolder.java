/*
 * A process-wide static slot for the service. getService returns null until setService is called
 * and again after it is cleared, so callers check for null.
 */
package player;

import com.melvirel.app.special.utils.play.PlayService;

/**
 * The bound audio service, shared by the screens that play the questions aloud. The binding
 * activity sets it on connect and clears it when it unbinds.
 */
public class PlayServiceHolder {

    private static PlayService service;

    public static PlayService getService() {
        return service;
    }

    public static void setService(PlayService playService) {
        service = playService;
    }
}
