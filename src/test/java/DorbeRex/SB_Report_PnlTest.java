package DorbeRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The SB account report screen. */
class SB_Report_PnlTest {

    SB_Report_Pnl screen;
    JFrame frame;
    JTable report;

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @BeforeEach
    void open() throws Exception {
        frame = Gui.show(screen = new SB_Report_Pnl());
        report = Gui.field(screen, "tbl_SB_Report");
        this.<JXDatePicker>field("dtp_rpt_ToDate").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("30/06/2024"));
    }

    @AfterEach
    void close() {
        frame.dispose();
    }

    <T> T field(String name) throws Exception {
        return Gui.field(screen, name);
    }

    void type(String field, String text) throws Exception {
        this.<JTextField>field(field).setText(text);
        Gui.press(field(field), KeyEvent.VK_A);
    }

    @Test
    void reportGivesMovementsBalanceAndInterestUpToTheToDate() throws Exception {
        List<String> rows = Gui.rows(report);
        assertEquals(3, rows.size(), rows.toString());
        // SB/24/1: last withdrawal 01/04/2024 left 13120; 90 days at 4 % = 129.40
        assertEquals("1\t01/01/2024\tSB/24/1\tSB/1\tAnil Kumar Nair\t15000\t2000\t1880\t120\t129\t13249\tC001\tSB1\tSavings Deposit\t", rows.get(0));
        // SB/24/2: 5000 for 26 days, then 8000.50 for 146 days, at 3.5 % = 12.47 + 112.01
        assertEquals("2\t10/01/2024\tSB/24/2\tSB/2\tBeena Mary Joseph\t8001\t0\t0\t0\t124\t8125\tC002\tSB1\tSavings Deposit\t", rows.get(1));
        assertTrue(rows.get(2).startsWith("-\t-\t-\t-\tTotal:\t23001\t2000\t1880\t120\t254\t21374\t"), rows.get(2));
    }

    @Test
    void filtersNarrowTheReport() throws Exception {
        type("txt_rpt_RegNo", "24/2");
        assertEquals(2, report.getRowCount(), Gui.rows(report).toString());
        assertTrue(Gui.rows(report).get(0).contains("\tSB/24/2\t"));
        type("txt_rpt_RegNo", "");
        type("txt_rpt_CustomerName", "Anil");
        assertEquals(2, report.getRowCount(), Gui.rows(report).toString());
        assertTrue(Gui.rows(report).get(0).contains("\tSB/24/1\t"));
        this.<JXDatePicker>field("dtp_rpt_ToDate").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("31/12/2023"));
        assertEquals(0, report.getRowCount(), Gui.rows(report).toString());
    }

    @Test
    void resetClearsTheFiltersAndRerunsTheReport() throws Exception {
        type("txt_rpt_CustomerName", "Anil");
        this.<JButton>field("btnReset").doClick();
        assertEquals("", this.<JTextField>field("txt_rpt_CustomerName").getText());
        assertEquals(3, report.getRowCount(), Gui.rows(report).toString());
    }
}
