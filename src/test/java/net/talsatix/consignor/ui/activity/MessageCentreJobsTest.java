package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.bean.MessageListBean.DataBean.MessageBean;
import net.talsatix.consignor.bean.ShipDataBeanDao;
import net.talsatix.consignor.database.ShipDataDaoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The messages centre (system messages, one row per ship with its unread count). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessageCentreJobsTest {

    @Test
    public void messagesCentreShowsSystemAndShipMessagesAndMarksThemRead() throws Exception {
        AppRun.server();
        String phone = "13900001321";
        StandInServer.seedAccount(phone, "abc12345");
        StandInServer.sendNotice(phone, "系统维护通知", "今晚22点系统维护");
        StandInServer.shipNote(phone, 3, 2, "到港通知", "锡运18已到达无锡港");
        MainActivity main = (MainActivity) AppRun.signIn(phone, "abc12345");
        ShipDataBeanDao notes = ShipDataDaoHolder.getShipDataDao();
        // This wait matters: the read-flag check later needs the stored note to exist, or it would
        // pass with zero rows.
        assertTrue("the start-up sync stores the ship's note", AppRun.until(() -> notes.count() == 1, 5000));

        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4).performClick(); // 我的
        AppRun.idle(0);
        AppRun.click(main, R.id.tvSettingMyMsg);
        MessageActivity centre = (MessageActivity) AppRun.next();
        ListView list = (ListView) centre.findViewById(R.id.listview);
        assertTrue(AppRun.until(() -> list.getAdapter().getCount() == 4, 5000)); // header, 2 rows, footer
        // Position 0 is the header, so the adapter's items 1 and 2 are the system row and the ship
        // row.
        MessageBean system = (MessageBean) list.getAdapter().getItem(1);
        MessageBean ship = (MessageBean) list.getAdapter().getItem(2);
        assertEquals("系统消息", system.getShipName());
        assertEquals("系统维护通知", system.getMsg());
        assertEquals(1, system.getUnReadNum());
        assertEquals("锡运18", ship.getShipName());
        assertEquals("到港通知", ship.getMsg());
        assertEquals(1, ship.getUnReadNum());

        list.performItemClick(null, 1, 0);
        Activity systemMessages = AppRun.next();
        assertTrue(systemMessages instanceof SystemMessageActivity);
        assertTrue(AppRun.until(() -> AppRun.texts(systemMessages).contains("今晚22点系统维护"), 5000));
        assertTrue("the server counts it read", AppRun.until(() -> {
            // Refreshing inside the poll re-reads the count from the server on each try, instead
            // of checking a value loaded before the message was opened.
            main.refreshData();
            return AppContext.getInstance().getSystemCount() == 0;
        }, 5000));

        list.performItemClick(null, 2, 0);
        Activity shipMessages = AppRun.next();
        assertTrue(shipMessages instanceof ShipMessageActivity);
        // The ship row passes its ship's id as "sid"; the same value comes back as "mmsi" when the
        // map opens.
        assertEquals("413000003", shipMessages.getIntent().getStringExtra("sid"));
        assertTrue(AppRun.until(() -> AppRun.texts(shipMessages).toString().contains("船舶名称：锡运18"), 5000));
        // Zero notes with Read_flag "0" shows that opening the ship's messages marked the stored
        // note read.
        assertEquals(0, notes.queryBuilder().where(ShipDataBeanDao.Properties.Read_flag.eq("0")).count());
        List<String> texts = AppRun.texts(shipMessages);
        assertTrue(texts.toString(), texts.contains("锡运18"));
        shipMessages.findViewById(R.id.lldetail).performClick();
        Activity map = AppRun.next();
        assertTrue(map instanceof WebShipMessageActivity);
        assertEquals("413000003", map.getIntent().getStringExtra("mmsi"));
    }
}
