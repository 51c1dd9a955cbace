/*
 * Opens CommentsActivity from the player with "midnight" through LyricsTest.openFromPlayer and
 * checks listing, posting, rating and paging against the stub server. The server's request log is
 * counted to prove what was or wasn't sent. signIn stores the session before the screen opens.
 * list measures rvComments to a fixed 1080×1920 screen before rows are read, and post sends form
 * requests straight to the server to seed comments and points as another session. After each test
 * the player is stopped and the main looper drained before the server stops.
 */
package com.zalsanix.android.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.comments.CommentsActivity;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.lyrics.LyricsTest;

import com.zalsanix.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/** J26: the comments of a track, opened from the player, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        // The player is stopped and pending main-thread work run before the server goes away, so
        // no callback reaches a stopped server.
        LyricsTest.stopPlayer();
        shadowOf(Looper.getMainLooper()).idle();
        host.server.stop();
    }

    /** The session keys LoginActivity stores after signing in the seed user 1. */
    private void signIn() {
        // The same keys as Browse.signIn, plus the user's image on the stub server.
        host.app.getSharedPreferences("language", Context.MODE_PRIVATE).edit().putBoolean("user_login", true)
                .putString("user_token", host.server.openSession("token-user-1")).putInt("user_id", 1)
                .putString("user_name", "Ava Tester").putString("user_email", "ava.tester@example.com")
                .putString("user_Image", host.server.baseUrl() + "img/user-1.png").commit();
    }

    private static RecyclerView list(CommentsActivity comments) {
        RecyclerView rv = comments.findViewById(R.id.rvComments);
        // A fixed 1080×1920 screen: rows beyond its height may have no view holder, which
        // textOrNull allows for.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void click(RecyclerView rv, int position, int id) {
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Runs the work the click posted to the main thread before the caller reads the row.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long requests(String prefix) {
        // Counts the requests in the server's log that start with the given method and path.
        return host.server.requestLog().stream().filter(r -> r.startsWith(prefix)).count();
    }

    @Test
    public void aSignedInUserPostsACommentAndRatesOthersOnce() {
        signIn();
        CommentsActivity comments = LyricsTest.openFromPlayer(host, "midnight", R.id.rlComments);
        // The seed has two comments for this track; polls for up to 20 seconds.
        assertTrue(AppHost.idleUntil(() -> list(comments).getAdapter().getItemCount() == 2, 20_000));
        RecyclerView rv = list(comments);
        assertEquals("Great for mornings", text(rv, 0, R.id.txtContent));
        assertEquals("Lovely melody, on repeat all week", text(rv, 1, R.id.txtContent));

        ((EditText) comments.findViewById(R.id.edtComment)).setText("A fine tune for tea");
        comments.findViewById(R.id.imgSendComment).performClick();
        // The posted comment makes a third row.
        assertTrue(AppHost.idleUntil(() -> list(comments).getAdapter().getItemCount() == 3, 20_000));
        // The comment was posted for track 1.
        assertTrue(host.server.requestLog().contains("POST /v1/comments/track/1"));
        // Lays the same RecyclerView out again, so rv's holders reflect the new row.
        list(comments);
        // The new comment sits at the top with the stored user name and no likes.
        assertEquals("A fine tune for tea", text(rv, 0, R.id.txtContent));
        assertEquals("Ava Tester", text(rv, 0, R.id.txtUserName));
        assertEquals("0", text(rv, 0, R.id.txtLike));

        // One like on row 1 and one dislike on row 2, each shown on its row at once.
        click(rv, 1, R.id.llLike);
        assertEquals("1", text(rv, 1, R.id.txtLike));
        click(rv, 2, R.id.llUnlike);
        assertEquals("1", text(rv, 2, R.id.txtUnlike));
        // Each point is a separate request, so two are expected.
        assertTrue(AppHost.idleUntil(() -> requests("POST /v1/user/action/comment_point/") == 2, 10_000));
        // A second point on a rated comment is refused before anything is sent.
        click(rv, 1, R.id.llUnlike);
        click(rv, 2, R.id.llLike);
        // The condition is never true, so this always idles the full 500 ms, long enough for any
        // stray request to arrive before the count.
        AppHost.idleUntil(() -> false, 500);
        assertEquals(2, requests("POST /v1/user/action/comment_point/"));
        // Row 1 keeps its single like, and the refused dislike is not shown either.
        assertEquals("1", text(rv, 1, R.id.txtLike));
        assertEquals("0", text(rv, 1, R.id.txtUnlike));
    }

    private static String textOrNull(RecyclerView rv, int position) {
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        // Returns null while the row has no view yet, so the poll at the call site keeps waiting
        // instead of throwing.
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.txtContent)).getText().toString();
    }

    @Test
    public void twoCommentsInOneVisitEachShowOnTheirOwnRows() {
        signIn();
        CommentsActivity comments = LyricsTest.openFromPlayer(host, "midnight", R.id.rlComments);
        assertTrue(AppHost.idleUntil(() -> list(comments).getAdapter().getItemCount() == 2, 20_000));
        // Each new comment is expected at the top of the list before the next one is sent.
        for (String text : new String[] {"First of the evening", "Second of the evening"}) {
            ((EditText) comments.findViewById(R.id.edtComment)).setText(text);
            comments.findViewById(R.id.imgSendComment).performClick();
            assertTrue(AppHost.idleUntil(() -> text.equals(textOrNull(list(comments), 0)), 20_000));
        }
        RecyclerView rv = list(comments);
        // After both posts, the first one has moved to row 1 and the seed's first comment to row
        // 2.
        assertEquals("First of the evening", text(rv, 1, R.id.txtContent));
        assertEquals("Great for mornings", text(rv, 2, R.id.txtContent));
        // Likes the first comment posted in this test.
        click(rv, 1, R.id.llLike);
        assertTrue(AppHost.idleUntil(() -> requests("POST /v1/user/action/comment_point/") == 1, 10_000));
        // Comments 1 to 3 are the server's seed: the first one posted here is comment 4.
        assertTrue(host.server.requestLog().contains("POST /v1/user/action/comment_point/4"));
        // The like shows on that row.
        assertEquals("1", text(rv, 1, R.id.txtLike));
    }

    /** A request straight to the server, as another device of the user would send it. */
    private void post(String path, String form, String user) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The session header makes the server treat the request as coming from the given token's
        // user.
        c.setRequestProperty(StubApiServer.SESSION_HEADER, host.server.openSession(user));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Fails the test unless the server answers 200.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void theListPagesOnScrollUntilTcIsFalse() throws Exception {
        // Twelve comments from user 2 plus the two seeded ones make 14 on track 1.
        for (int i = 1; i <= 12; i++) post("v1/comments/track/1", "c=Comment+number+" + i, "token-user-2");
        CommentsActivity comments = LyricsTest.openFromPlayer(host, "midnight", R.id.rlComments);
        // All 14 only appear once the second page has loaded.
        assertTrue(AppHost.idleUntil(() -> list(comments).getAdapter().getItemCount() == 14, 20_000));
        // Scrolling to the last row, index 13, gives the list a chance to ask for a third page.
        list(comments).scrollToPosition(13);
        // list never returns null, so this only idles for one second.
        AppHost.idleUntil(() -> list(comments) == null, 1_000);
        // Exactly two page requests, so reaching the end after the second page sends nothing more.
        assertEquals(List.of("GET /v1/comments/track/1?p=1", "GET /v1/comments/track/1?p=2"), host.server.requestLog()
                .stream().filter(r -> r.startsWith("GET /v1/comments/")).collect(Collectors.toList()));
    }

    @Test
    public void withoutASessionSendingAndRatingAskForLogin() {
        CommentsActivity guest = LyricsTest.openFromPlayer(host, "midnight", R.id.rlComments);
        // A guest gets no field to write a comment.
        assertEquals(View.GONE, guest.findViewById(R.id.rlSendCommentView).getVisibility());
        guest.findViewById(R.id.llNeedLogin).performClick();
        // The login prompt opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppHost.idleUntil(() -> list(guest).getAdapter().getItemCount() == 2, 20_000));
        click(list(guest), 0, R.id.llLike);
        // Rating as a guest also opens LoginActivity instead of sending a point.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // Neither a comment nor a point was sent.
        assertEquals(0, requests("POST /v1/comments/") + requests("POST /v1/user/action/comment_point/"));
    }

    @Test
    public void aShortCommentAndASecondPointAreNotSent() throws Exception {
        signIn();
        // Comment 1 was rated before by this user: the server marks it, and a second point is not sent.
        post("v1/user/action/comment_point/1", "v=2", "token-user-1");
        CommentsActivity comments = LyricsTest.openFromPlayer(host, "midnight", R.id.rlComments);
        EditText field = comments.findViewById(R.id.edtComment);
        // Two letters padded with spaces are refused with the search_less_character error and
        // never posted.
        field.setText(" ab ");
        comments.findViewById(R.id.imgSendComment).performClick();
        assertEquals(comments.getString(R.string.search_less_character), field.getError().toString());
        assertTrue(AppHost.idleUntil(() -> list(comments).getAdapter().getItemCount() == 2, 20_000));
        // Row 1 shows the earlier point as one like.
        assertEquals("1", text(list(comments), 1, R.id.txtLike));
        click(list(comments), 1, R.id.llUnlike);
        AppHost.idleUntil(() -> false, 500);
        assertEquals(0, requests("POST /v1/comments/"));
        // The only point request is the one sent directly by post above.
        assertEquals(1, requests("POST /v1/user/action/comment_point/"));
        // The refused dislike leaves row 1's dislike count at 0.
        assertEquals("0", text(list(comments), 1, R.id.txtUnlike));
    }
}
