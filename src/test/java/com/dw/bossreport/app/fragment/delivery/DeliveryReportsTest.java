package com.dw.bossreport.app.fragment.delivery;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1–D4: the 外卖 tab's reports after login; the landing range (今日) reaches D2–D4 as yesterday. */
public class DeliveryReportsTest extends StandInTest {

    /** Reviews of yesterday of the stores user 0001 may see. */
    private static final String REVIEWS = "from WMPJXX where PJSJ >= DATEADD(DAY, -1, CURRENT_DATE) and PJSJ < CURRENT_DATE "
            + "and WMID in (select j.WMID from JGSZ j join YHBMQXSZ q on q.BMBH = j.BMBH where q.YHBH = '0001')";

    @Test
    public void reviewsShowTheCountsAndListOfThePlatformAndRatingChosen() throws IOException {
        MainActivity main = open(R.id.linear_evaluate);
        String mt = queryValue("select count(*) " + REVIEWS + " and WMPT = '美团'");
        idleUntil(() -> text(main, R.id.rb_result_all).equals("全部(" + mt + ")"));
        assertEquals("好评(" + queryValue("select count(*) " + REVIEWS + " and WMPT = '美团' and PF >= 4") + ")",
                text(main, R.id.rb_result_good));
        idleUntil(() -> rows(main) == Math.min(20, Integer.parseInt(mt)));

        String elm = queryValue("select count(*) " + REVIEWS + " and WMPT = '饿了么'");
        String elmBad = queryValue("select count(*) " + REVIEWS + " and WMPT = '饿了么' and PF < 3");
        settle();
        main.findViewById(R.id.rb_elm).performClick();
        idleUntil(() -> text(main, R.id.rb_result_all).equals("全部(" + elm + ")"));
        assertEquals("差评(" + elmBad + ")", text(main, R.id.rb_bad));
        settle();
        main.findViewById(R.id.rb_bad).performClick();
        idleUntil(() -> rows(main) == Integer.parseInt(elmBad));
    }

    /** Logs in as 1001 and opens an item of the 外卖 menu once the landing page is up. */
    private static MainActivity open(int item) {
        MainActivity main = logInAs("1001", "123");
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("MainFragment") != null);
        main.findViewById(R.id.tv_delivery).performClick();
        idleFor(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(item).performClick();
        return main;
    }

    /** Lets the refresh layout finish (its closing steps are timed on the looper's clock). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static String text(MainActivity main, int id) {
        View v = main.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static int rows(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.rv_comment);
        return rv == null ? -1 : rv.getAdapter().getItemCount();
    }
}
