package net.brirerel.jadwalbola;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.brirerel.jadwalbola.model.Match;
import net.brirerel.jadwalbola.model.Scorer;
import net.brirerel.jadwalbola.model.Standing;

/**
 * Data shared between the league screens and their tabs, and the league server's address.
 */
public class ScheduleHelper {
    /** Base address of the league data server; the system property jadwalbola.server replaces it. */
    public static String baseUrl = System.getProperty("jadwalbola.server", "http://203.0.113.10/liga//api/");
    public static ArrayList<Match> matches = new ArrayList<>();
    public static ArrayList<Standing> standings = new ArrayList<>();
    public static ArrayList<Scorer> topScorers = new ArrayList<>();
    public static ArrayList<String> leagueNames = new ArrayList<>();
    /** The day part of a fixture's date, which names its group. */
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
