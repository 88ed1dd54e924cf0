package leagueserver;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.Scanner;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class LeagueServerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private LeagueServer server;

    @Before
    public void setUp() throws Exception {
        File dir = tmp.newFolder();
        write(new File(dir, "lg.txt"), "# a comment",
                "2026-12-01 19:30|Alpha|Beta|2-0|Ann,Ann|Ch1",
                "2026-12-02 19:30|Gamma|Alpha|1-1|Cid,Ann|Ch1",
                "2026-12-03 19:30|Beta|Gamma|3-1|Bob,Bob,Bob,Cid|Ch2",
                "2026-12-04 19:30|Delta|Gamma|1-0|Dan|Ch2",
                "2026-12-22 15:00|Delta|Echo|||Ch1",
                "2026-12-20 20:00|Beta|Alpha|||Ch2");
        write(new File(dir, "other.txt"), "2026-12-01 10:00|X|Y|1-0|Xa|TV", "2026-12-18 18:00|X|Y|||TV \"A\"");
        server = LeagueServer.start(dir);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tableRanksByPointsThenGoalDifference() throws Exception {
        String r = post("listdatagrup.php", "liga=lg&id=1&skey=k&name=x");
        assertTrue(r, r.contains("{\"ID\":\"1\",\"TEAM_NAME\":\"Alpha\",\"CODE\":\"ALP\",\"P\":\"2\",\"W\":\"1\",\"D\":\"1\",\"L\":\"0\",\"GF\":\"3\",\"GA\":\"1\",\"POINT\":\"4\"}"));
        assertTrue(r, r.contains("{\"ID\":\"2\",\"TEAM_NAME\":\"Delta\""));
        assertTrue(r, r.contains("{\"ID\":\"3\",\"TEAM_NAME\":\"Beta\",\"CODE\":\"BET\",\"P\":\"2\",\"W\":\"1\",\"D\":\"0\",\"L\":\"1\",\"GF\":\"3\",\"GA\":\"3\",\"POINT\":\"3\"}"));
        assertTrue(r, r.contains("{\"ID\":\"5\",\"TEAM_NAME\":\"Echo\",\"CODE\":\"ECH\",\"P\":\"0\""));
        String m = post("listdata.php", "liga=lg&id=1&skey=k");
        assertTrue(m, m.startsWith("{\"data\":[{\"ID\":\"1\",\"DDATE\":\"2026-12-01 19:30\",\"HOME_TEAM\":\"Alpha\",\"AWAY_TEAM\":\"Beta\",\"HT_SCORE\":\"2\",\"AT_SCORE\":\"0\"}"));
        assertTrue(m, m.contains("\"HOME_TEAM\":\"Beta\",\"AWAY_TEAM\":\"Alpha\",\"HT_SCORE\":\"\",\"AT_SCORE\":\"\"}]}"));
    }

    @Test
    public void topScorersCountGoalsMostFirst() throws Exception {
        String r = post("listdatagrup.php", "liga=lg&id=1&skey=k&name=x");
        assertTrue(r, r.contains("\"datatopscore\":[{\"ID\":\"1\",\"NAME\":\"Ann\",\"QTY\":\"3\"},{\"ID\":\"2\",\"NAME\":\"Bob\",\"QTY\":\"3\"},"
                + "{\"ID\":\"3\",\"NAME\":\"Cid\",\"QTY\":\"2\"},{\"ID\":\"4\",\"NAME\":\"Dan\",\"QTY\":\"1\"}]}"));
    }

    @Test
    public void tvListsComingMatchesOfAllLeaguesByDate() throws Exception {
        String r = post("listjadwaltv.php", "id=1&skey=k");
        assertEquals("{\"data\":[{\"ID\":\"1\",\"LIGA\":\"other\",\"DDATE\":\"2026-12-18 18:00\",\"TITLE\":\"X vs Y 18:00 (TV \\\"A\\\")\"},"
                + "{\"ID\":\"2\",\"LIGA\":\"lg\",\"DDATE\":\"2026-12-20 20:00\",\"TITLE\":\"Beta vs Alpha 20:00 (Ch2)\"},"
                + "{\"ID\":\"3\",\"LIGA\":\"lg\",\"DDATE\":\"2026-12-22 15:00\",\"TITLE\":\"Delta vs Echo 15:00 (Ch1)\"}]}", r);
    }

    @Test
    public void unknownLeagueGivesEmptyLists() throws Exception {
        assertEquals("{\"data\":[],\"datatopscore\":[]}", post("listdatagrup.php", "liga=nope&id=1&skey=k&name=x"));
        assertEquals("{\"data\":[]}", post("listdata.php", "liga=nope&id=1&skey=k"));
    }

    private static void write(File f, String... lines) throws Exception {
        Files.write(f.toPath(), String.join("\n", lines).getBytes("UTF-8"));
    }

    private String post(String op, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + op).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
