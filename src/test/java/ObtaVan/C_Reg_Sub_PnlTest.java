/*
 * Drives the chitty sub-registration screen inside a real frame. Before each test Gui.reset is
 * called and a fresh screen is shown, and after each test the frame is disposed. Fields are looked
 * up by name through Gui.field. Choices are queued with Gui.pick before the key press whose
 * handler asks for them, and dialogs are checked through Gui.shown and Gui.messages. Saved rows
 * are read back with one CONCAT query, so a single string compare covers a whole C_Reg row.
 */
package ObtaVan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import InfineLib.DbConn;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The chitty sub-registration screen. */
class C_Reg_Sub_PnlTest {

    /**
     * Joins fourteen C_Reg columns with '|'. Null columns come back empty, so in a saved row like
     * "...|Latha Nair||Round North, Thrissur|||1|0" the relation and both last-amount fields are
     * null. The trailing space lets a WHERE clause be appended directly.
     */
    static final String ROW = "SELECT CONCAT(RegNo, '|', RegCode, '|', RegCustId, '|', RegDate, '|', RegChittyId, '|', SubRegId, '|', SubRegCode, '|',"
            + " RegNomName, '|', RegReltn, '|', RegNomAdd1, '|', RegLastPaidAmt, '|', RegLastInstAmt, '|', RegClctnAgentId, '|', DailyClctn) FROM C_Reg ";

    C_Reg_Sub_Pnl screen;
    JFrame frame;

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @BeforeEach
    void open() {
        // Gui.reset is called before the screen is built, so the constructor sees the state it
        // leaves.
        Gui.reset();
        frame = Gui.show(screen = new C_Reg_Sub_Pnl());
    }

    @AfterEach
    void close() {
        frame.dispose();
    }

    JTextField text(String name) throws Exception {
        return Gui.field(screen, name);
    }

    /**
     * The order matters: the text is typed and the choice queued before Enter runs the lookup.
     */
    void search(String field, String typed, String pick) throws Exception {
        text(field).setText(typed);
        Gui.pick(pick);
        Gui.press(text(field), KeyEvent.VK_ENTER);
    }

    void click(String button) throws Exception {
        Gui.<JButton>field(screen, button).doClick();
    }

    /**
     * Returns the first column of the first row, or null when the query returns no rows. It opens
     * a new DbConn on every call.
     */
    static String one(String sql) throws Exception {
        ResultSet rs = new DbConn().stmt.executeQuery(sql);
        return rs.next() ? rs.getString(1) : null;
    }

    @Test
    void pickAChittyFillsItsFieldsAndTheGrid() throws Exception {
        search("txt_RegChittyCode", "ONA", "ONA1");
        assertEquals("Onam Chitty", text("txt_RegChittyName").getText());
        assertEquals("20", text("txt_alwdChittalNos").getText());
        JTable grid = Gui.field(screen, "tbl_SubReg_Reports");
        assertTrue(Gui.rows(grid).get(0).contains("\tONA1\tOnam Chitty\tOna/1\t1\t"), Gui.rows(grid).toString());
        assertTrue(Gui.rows(grid).stream().allMatch(r -> r.contains("\tOnam Chitty\t")), Gui.rows(grid).toString());
    }

    @Test
    void shareARegistrationSaveItAndRefuseOnePastTheAllowedCount() throws Exception {
        // Enter on the registration code before any chitty is chosen must raise the "Please Select
        // Chitty" warning.
        Gui.press(text("txt_RegCode"), KeyEvent.VK_ENTER);
        assertTrue(Gui.shown("Please Select Chitty"), Gui.messages.toString());
        search("txt_RegChittyCode", "ONA", "ONA1");
        search("txt_RegCode", "Ona", "Ona/1");
        assertEquals("2", text("txt_SubRegCode").getText());
        // The label joins the registration code and the sub code with "/": Ona/1 and 2 give
        // Ona/1/2.
        assertEquals("Final Reg Code: Ona/1/2", Gui.<JLabel>field(screen, "lbl_RegCode_SubRegCode").getText());
        click("btnSave");
        assertTrue(Gui.shown("Error you didn't Choose Customer , please try again...!"), Gui.messages.toString());

        // The customer choice is queued before the partial code is typed and Enter is pressed.
        Gui.pick("C001");
        text("txt_RegCusCode").setText("C00");
        Gui.press(text("txt_RegCusCode"), KeyEvent.VK_ENTER);
        assertEquals("Anil Kumar Nair", text("txt_RegCusName").getText());
        assertEquals("Latha Nair", text("txt_RegNomName").getText());
        search("txt_RegClctnAgent", "Ravi", "Ravi Varma");
        assertEquals("1", text("txt_AgentId").getText());
        click("btnSave");
        assertTrue(Gui.shown("Do you want to Save?"), Gui.messages.toString());
        // RegDate reads back as dd-MM-yyyy, so today is formatted the same way for the comparison.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());
        assertEquals("4|Ona/1|1|" + today + "|1|2|2|Latha Nair||Round North, Thrissur|||1|0", one(ROW + "WHERE SubRegCode = 2"));

        // Choosing Ona/1's neighbour Ona/2 again now reports the allowed maximum of sub numbers.
        search("txt_RegChittyCode", "ONA", "ONA1");
        search("txt_RegCode", "Ona", "Ona/2");
        assertTrue(Gui.shown("Allowed maximum Sub Nos"), Gui.messages.toString());
    }

    @Test
    void saveRefusesNoChittyAndACodePastTheAllowedNos() throws Exception {
        click("btnSave");
        assertTrue(Gui.shown("Error you didn't Choose Chitty , please try again...!"), Gui.messages.toString());
        search("txt_RegChittyCode", "ONA", "ONA1");
        // The chitty allows 20 numbers (see txt_alwdChittalNos above), so code 25 is past the
        // limit and save refuses it.
        text("txt_RegCode").setText("Ona/25");
        click("btnSave");
        assertTrue(Gui.shown("Allowed maximum Nos"), Gui.messages.toString());
    }

    @Test
    void editLoadsARegistrationAndUpdatesIt() throws Exception {
        // The row is read before editing, so an update with nothing changed must leave it
        // identical.
        String before = one(ROW + "WHERE RegId = 2");
        click("btnEdit");
        search("txt_RegNo", "2", "Ona/2");
        assertEquals("Chandran K Pillai", text("txt_RegCusName").getText());
        click("btnSave");
        assertTrue(Gui.shown("Do you want to Update?"), Gui.messages.toString());
        assertEquals(before, one(ROW + "WHERE RegId = 2"));

        click("btnEdit");
        search("txt_RegChittyCode", "ONA", "ONA1");
        Gui.pick("Ona/2");
        text("txt_RegCusCode").setText("Ona/2");
        Gui.press(text("txt_RegCusCode"), KeyEvent.VK_ENTER);
        assertEquals("Sarada Pillai", text("txt_RegNomName").getText());
        search("txt_RegCusName", "Divya", "C004");
        assertEquals("4", text("txt_RegCustId").getText());
        click("btnSave");
        // After the customer change, RegCustId is 4 while the sub id and sub code stay 1.
        assertTrue(one(ROW + "WHERE RegId = 2").startsWith("2|Ona/2|4|02-04-2024|1|1|1|"), one(ROW + "WHERE RegId = 2"));
        // The new customer id must also reach C_ImportDaily for the same registration code.
        assertEquals("4", one("SELECT CusRegId FROM C_ImportDaily WHERE RegCode = 'Ona/2'"));
    }

    @Test
    void deleteRemovesTheLoadedRegistration() throws Exception {
        click("btnEdit");
        search("txt_RegNo", "3", "Vis/1");
        click("btnDelete");
        assertTrue(Gui.shown("Deleted Successfully"), Gui.messages.toString());
        // one() returns getString, so the count is compared as the text "0".
        assertEquals("0", one("SELECT COUNT(*) FROM C_Reg WHERE RegCode = 'Vis/1'"));
    }

    @Test
    void reportsListRegistrationsByChittyCustomerOrAgent() throws Exception {
        JTable grid = Gui.field(screen, "tbl_CReg_Reports_");
        text("txt_AgentName").setText("Suma");
        // A plain key press on the agent field, not Enter, refreshes the report grid.
        Gui.press(text("txt_AgentName"), KeyEvent.VK_A);
        assertEquals(1, grid.getRowCount(), Gui.rows(grid).toString());
        assertTrue(Gui.rows(grid).get(0).contains("\tOna/2\t"), Gui.rows(grid).toString());
        assertEquals("Reg No", grid.getColumnName(2));
        // The agent filter is cleared first, so only the chitty choice narrows the next listing.
        text("txt_AgentName").setText("");
        search("txt_RegChittyName1", "Vishu", "Vishu Chitty");
        assertEquals(1, grid.getRowCount(), Gui.rows(grid).toString());
        assertTrue(Gui.rows(grid).get(0).contains("\tVis/1\t"), Gui.rows(grid).toString());
    }
}
