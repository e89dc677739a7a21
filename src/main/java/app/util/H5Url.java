/*
 * Builds the relative URLs of the bundled pages, each beginning with /h5app/, the prefix
 * H5BundleManager.resolveFile accepts; normalizePath drops the query before the file is looked up.
 * Every public builder passes page, which gets a page path, a query without its leading "?" and a
 * title, and appends the encoded title as nav last.
 */
package app.util;

import android.net.Uri;

/**
 * Paths of the pages in the local H5 bundle, for LvH5Activity.start. LvH5Activity adds the host,
 * token and vip flag. Every path carries the screen title as nav, which LvH5Activity shows in its
 * title bar.
 */
public class H5Url {

    private static final String ROOT = "/h5app/";

    /**
     * An empty query gives just nav: buildBaikeUrl("Parts") yields
     * "/h5app/tools/baike.html?nav=Parts". Otherwise nav follows an "&", as in
     * "/h5app/tools/calc.html?type=motor&nav=Calc". Uri.encode percent-encodes the title, so
     * spaces, "&" or non-ASCII text in it cannot break the query.
     */
    private static String page(String page, String query, String title) {
        String nav = "nav=" + Uri.encode(title);
        return ROOT + page + "?" + (query.isEmpty() ? nav : query + "&" + nav);
    }

    /** The wiring exercises; cat is "all", "home" or "industry". */
    public static String buildSchematicUrl(String cat, String title) {
        return page("tools/schematic.html", "cat=" + Uri.encode(cat), title);
    }

    /** The component encyclopedia. */
    public static String buildBaikeUrl(String title) {
        return page("tools/baike.html", "", title);
    }

    /** A calculator; type is "electric" or "motor". */
    public static String buildCalcUrl(String type, String title) {
        return page("tools/calc.html", "type=" + Uri.encode(type), title);
    }

    /** The practical tasks, low voltage or, with high, high voltage. */
    public static String buildOperationUrl(boolean high, String title) {
        return page("tools/shicao.html", "scene=" + (high ? "high" : "low"), title);
    }

    /** The circuit simulator for a category, "home" or "industry". */
    public static String buildHostUrl(String cat, String title) {
        return page("_host.html", "cat=" + Uri.encode(cat), title);
    }

    /** The schematic diagrams of a category, "home" or "industry". */
    public static String buildCircuitUrl(String cat, String title) {
        return page("common-circuit.html", "cat=" + Uri.encode(cat), title);
    }

    /** The gallery of works users have shared. */
    public static String buildWorkcenterUrl(String title) {
        return page("work/center.html", "", title);
    }

    /** A shared work that is a schematic diagram. */
    public static String buildWorkCircuitUrl(long workId, String title) {
        // Same page as buildCircuitUrl, told apart by the workId key instead of cat; the long id
        // is appended unencoded as decimal digits.
        return page("common-circuit.html", "workId=" + workId, title);
    }

    /** A shared work that is a simulation of the given category. */
    public static String buildWorkHostUrl(long workId, String cat, String title) {
        // A null cat is sent as an empty value, so the query still reads "workId=7&cat=&nav=...".
        return page("_host.html", "workId=" + workId + "&cat=" + Uri.encode(cat == null ? "" : cat), title);
    }

    /** The beginners' guide to the wiring tools. */
    public static String buildGuideUrl() {
        // The only builder with a fixed title, which the title bar shows.
        return page("guide.html", "", "新手教程");
    }

    /** A practice task of the practical exam. */
    public static String buildPracticeUrl(int practiceId, String title) {
        // Shares player.html with buildPlayerUrl; only mode=practice tells a practice task from a
        // simulation with the same number.
        return page("player.html", "id=" + practiceId + "&mode=practice", title);
    }

    /** A simulation circuit of the practical exam. */
    public static String buildPlayerUrl(int simId, String title) {
        return page("player.html", "id=" + simId, title);
    }

    /** The user's collected works. */
    public static String buildCollectUrl(String title) {
        return page("work/collect.html", "", title);
    }

    /** The user's own simulations. */
    public static String buildMySimulationUrl(String title) {
        return page("work/mine.html", "", title);
    }

    /** The user's followers with fans, otherwise the users followed. */
    public static String buildFollowUrl(boolean fans, String title) {
        return page("work/follow.html", "type=" + (fans ? "fans" : "follow"), title);
    }
}
