/*
 * Builds an on-screen loan dues report. The filter fields and a status box drive one SQL query
 * over loan registrations and their receipts. Each loan returned becomes a table row with loan
 * amount, outstanding principal, interest accrued since the last receipt, amount paid and total
 * due, and a totals row follows. Loan_Due_Reports is the single refresh path: the constructor,
 * Reset, both date pickers, the status box and key releases in the search fields all call it, so
 * almost every edit reruns the full query. It gets interest from calculateSlabInterest, which
 * walks the scheme's day slabs, and dates from parseDateSafely, all over the shared DbConn con,
 * while a KeyEventDispatcher registered in addNotify maps shortcuts to the button handlers.
 */
package TallaRo;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.prompt.PromptSupport;

public class LoanDue_Report_Pnl extends JPanel {
    DecimalFormat df = new DecimalFormat("##########0.00");
    SimpleDateFormat dtpformat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Shared connection wrapper. Every query in this panel runs on its stmt, except the slab
     * lookup, which opens its own Statement on the same connection.
     */
    DbConn con;
    Color light_blue = Global_2.light_blue;
    String sql, sql1, sql2;
    String LoanId, ReceiptNo, ReceiptDate, PaymentMode, ReceiptId, CustomerId;
    int rowCount = 0;
    String SchemeName, PaymentAmt, totalPendingAmt, pendingAmt, TotalPendingAmt, PendingAmt, PrevBalAmt, LoanAmount, InterestAmount, Balance, LoanNo, RegCode, PrincipleAmt, statusFilter;
    /**
     * Modifier flags. A key press sets them and any key release clears all three, so a shortcut
     * counts only while the modifier is still held when the letter goes down.
     */
    boolean ctrl, alt, shift;
    // The report's shortcut keys; they answer only while the report is on screen.
    KeyEventDispatcher keys;
    /**
     * Text of the last non-modifier key pressed, as set by the dispatcher.
     */
    String keyHit;
    float balance = 0, penalityAmt = 0;

    /**
     * Order matters here. The components must exist before any helper touches them. The first
     * report runs before loadcombo_Status, while the status box still holds the designer's
     * placeholder items, so that run adds no status clause. The later loadcombo_Status call, the
     * date setters and the reset each fire listeners or calls that run the report again.
     */
    public LoanDue_Report_Pnl() {
        // The shared InfineLib_2 connection settings are copied from Global_2 before the DbConn is
        // constructed.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        initComponents();
        // These stay hidden. The customer and scheme id boxes receive ids from the lookups, and
        // the text of the hidden loan number box still feeds the Loan No filter.
        txt_rpt_CustomerId.setVisible(false);
        txt_rpt_LoanSchemeId.setVisible(false);
        txt_rpt_LoanNo.setVisible(false);
        Loan_Due_Reports();
        btnToolsTipText();
        Text_Style();
        place_holder();
        // Replacing the items changes the selection. Each change fires cbo_StatusItemStateChanged,
        // which reruns the report.
        loadcombo_Status();
        
        // Each setter on a picker can fire its property listener, which reruns the report. The
        // dd/MM/yyyy display pattern is the same pattern Loan_Due_Reports uses when it writes the
        // To Date into SQL.
        dtp_rpt_FromDate.setDate(Calendar.getInstance().getTime());
        dtp_rpt_FromDate.setFormats(new SimpleDateFormat("dd/MM/yyyy"));
        dtp_rpt_ToDate.setDate(Calendar.getInstance().getTime());
        dtp_rpt_ToDate.setFormats(new SimpleDateFormat("dd/MM/yyyy"));
        
        // Deferred to the event queue, so the focus request is made after construction has
        // returned rather than while the panel has no window yet.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                txt_rpt_CustomerName.requestFocusInWindow();
            }
        });
        // Clears the filters, reruns the report and puts the toolbar in its default state. This
        // runs before keys is assigned, which is fine because the dispatcher is only registered
        // later, in addNotify.
        btnResetActionPerformed(null);
        // While registered, this sees every key event in the application before the focused
        // component does. Returning false at the end lets the event carry on to that component, so
        // typing into a field still works.
        keys = new KeyEventDispatcher() {
            public boolean dispatchKeyEvent(KeyEvent ke) {
                System.out.println("ke.getKeyCode()" + ke.getKeyCode());
                // Modifier keys only set flags, and any other key records its text in keyHit. The
                // shortcut checks below run on the same press event, so Ctrl must already be held
                // down when the letter is pressed.
                if (ke.getID() == KeyEvent.KEY_PRESSED) {
                    if (ke.getKeyCode() == KeyEvent.VK_CONTROL) {
                        ctrl = true;

                    } else if (ke.getKeyCode() == KeyEvent.VK_SHIFT) {
                        shift = true;

                    } else if (ke.getKeyCode() == KeyEvent.VK_ALT) {
                        alt = true;

                    } else {
                        keyHit = KeyEvent.getKeyText(ke.getKeyCode());
                    }
                    // Ctrl+E switches the toolbar to edit state. Ctrl+R clears the filters and
                    // rebuilds the report.
                    if (ctrl && ke.getKeyCode() == KeyEvent.VK_E) {
                        btnEditActionPerformed(null);
                    }
                    if (ctrl && ke.getKeyCode() == KeyEvent.VK_R) {
                        btnResetActionPerformed(null);
                    }
                    if (ctrl && ke.getKeyCode() == KeyEvent.VK_S) {
                    }
                    if (ctrl && ke.getKeyCode() == KeyEvent.VK_DELETE || ke.getKeyCode() == KeyEvent.VK_D) {
                        if (ctrl && btnEdit.isEnabled() == false) {
                        }
                    }
                    // P is checked without a modifier, so this also fires while a P is typed into
                    // one of the search fields.
                    if (ke.getKeyCode() == KeyEvent.VK_P) {
                        btnPrintActionPerformed(null);
                    }

                    // Escape asks for confirmation. Answering Yes (option 0) ends the whole JVM
                    // through System.exit, not just this panel or its frame.
                    if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Exit ?", "Exit", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        if (Update_response == 0) {
                            System.exit(0);
                        }
                    }
                } else if (ke.getID() == KeyEvent.KEY_RELEASED) {
                    // Any key release clears all three flags, including the release of an
                    // unrelated key while a modifier is still held.
                    ctrl = false;
                    alt = false;
                    shift = false;
                } else if (ke.getID() == KeyEvent.KEY_TYPED) {
                }
                return false;
            }
        };
    }

    /**
     * Registers the dispatcher when the panel joins a displayable hierarchy. removeNotify
     * unregisters it, so each stretch of time on screen has exactly one registration.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keys);
    }

    @Override
    public void removeNotify() {
        // Without this removal the dispatcher would keep answering shortcuts, including the Escape
        // exit prompt, after the panel is gone.
        super.removeNotify();
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keys);
    }

    /**
     * The default toolbar state, the inverse of btnEditActionPerformed: Save shows its save icon,
     * Edit is enabled, and Delete and Print are disabled. Its plain "Save" tooltip replaces the
     * HTML one from btnToolsTipText, because the constructor's reset runs after that method.
     */
    private void Reset_Btn() {
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("Save");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
        btnPrint.setEnabled(false);
    }
    
    /**
     * Loan_Due_Reports compares the selected item's toString text with Open, Closed and All, so
     * the status rule applies only when that text matches one of them. The ids 0, 1 and 2 are not
     * read there.
     */
    private void loadcombo_Status(){
        cbo_Status.removeAllItems();
        cbo_Status.addItem(new ComboItem("0", "Open"));
        cbo_Status.addItem(new ComboItem("1", "Closed"));
        cbo_Status.addItem(new ComboItem("2", "All"));
    }

    /**
     * Gives the five toolbar buttons HTML tooltips and strips their border, fill and focus ring,
     * so each button shows only its icon.
     */
    private void btnToolsTipText() {
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");

        btnSave.setBorderPainted(false);
        btnSave.setContentAreaFilled(false);
        btnSave.setFocusPainted(false);
        btnSave.setOpaque(false);

        btnDelete.setBorderPainted(false);
        btnDelete.setContentAreaFilled(false);
        btnDelete.setFocusPainted(false);
        btnDelete.setOpaque(false);

        btnEdit.setBorderPainted(false);
        btnEdit.setContentAreaFilled(false);
        btnEdit.setFocusPainted(false);
        btnEdit.setOpaque(false);

        btnReset.setBorderPainted(false);
        btnReset.setContentAreaFilled(false);
        btnReset.setFocusPainted(false);
        btnReset.setOpaque(false);

        btnPrint.setBorderPainted(false);
        btnPrint.setContentAreaFilled(false);
        btnPrint.setFocusPainted(false);
        btnPrint.setOpaque(false);
    }

    /**
     * Applies the shared light_blue colour to the table viewport, the header and the panels, and
     * puts rounded borders on the five visible search fields.
     */
    private void Text_Style() {
        jScrollPane2.getViewport().setBackground(light_blue);
        jScrollPane2.setBorder(new LineBorder(Color.WHITE, 1));
        tbl_Due_Report.getTableHeader().setBackground(light_blue);
       
        txt_rpt_CustomerCode.setBorder(new RoundedCornerBorder());
        txt_rpt_CustomerName.setBorder(new RoundedCornerBorder());
        txt_rpt_SchemeCode.setBorder(new RoundedCornerBorder());
        txt_rpt_SchemeName.setBorder(new RoundedCornerBorder());
        txt_Rpt_RegCode.setBorder(new RoundedCornerBorder());

        PanelAcHead.setBackground(light_blue);
        jPanel3.setBackground(light_blue);
        jPanel5.setBackground(light_blue);
        jPanel1.setBackground(light_blue);

        jPanel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel5.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    }

    /**
     * SwingX shows each prompt while its field is empty, so cleared filters still say what each
     * box searches.
     */
    private void place_holder() {
        PromptSupport.setPrompt("Search Customer Name", txt_rpt_CustomerName);
        PromptSupport.setPrompt("Search Customer Code", txt_rpt_CustomerCode);
        PromptSupport.setPrompt("Search Scheme Code", txt_rpt_SchemeCode);
        PromptSupport.setPrompt("Search Scheme Name", txt_rpt_SchemeName);
        PromptSupport.setPrompt("Search Reg Code", txt_Rpt_RegCode);

    }

    /**
     * Clears the customer and scheme filters and sets both dates to today. Reg Code, the hidden
     * loan number and the status box keep their values. A changed date fires the picker listener,
     * so the report can rerun here before btnResetActionPerformed runs it again.
     */
    private void Refresh_Receipt() {
        try {
            
            txt_rpt_CustomerId.setText(null);
            txt_rpt_CustomerCode.setText(null);
            txt_rpt_CustomerName.setText(null);
            txt_rpt_SchemeCode.setText(null);
            txt_rpt_SchemeName.setText(null);
            dtp_rpt_FromDate.setDate(new Date());
            dtp_rpt_ToDate.setDate(new Date());
            txt_rpt_CustomerName.requestFocusInWindow();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Fills the customer fields from C_Customer for one id, then reruns the report. The display
     * name joins first, middle and last names with spaces. If several rows match, the last one
     * wins. If none match, the fields keep their text and the report still reruns.
     */
    private void set_Customer_rpt_Field(int value) {
        try {
            sql = "SELECT C_RegId,C_Code,C_FirstName+' '+C_MiddleName+' '+C_LastName as CustomerName FROM  C_Customer where C_RegId = '" + value + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                txt_rpt_CustomerId.setText(rs.getString("C_RegId"));
                txt_rpt_CustomerName.setText(rs.getString("CustomerName"));
                txt_rpt_CustomerCode.setText(rs.getString("C_Code"));
            }
            Loan_Due_Reports();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Looks up one scheme by id within the current company. Only when the scheme is found does it
     * fill the hidden id, code and name fields and rerun the report with the new scheme filter.
     */
    private void set_rpt_SchemeCode_Fields(int loanSchemeId) {
        try {
            // Query to fetch scheme details using the provided LoanSchemeId and CompanyId
            sql = "SELECT LoanSchemeId, SchemeCode, SchemeDate, SchemeName, MinDays, MinLoanAmt, MaxLoanAmt FROM L_LoanScheme WHERE LoanSchemeId = " + loanSchemeId + " AND CompanyId = '" + Global_2.COM_ID + "'";

            ResultSet rs = con.stmt.executeQuery(sql);
            if (rs.next()) {
                txt_rpt_LoanSchemeId.setText(rs.getString("LoanSchemeId"));
                txt_rpt_SchemeCode.setText(rs.getString("SchemeCode"));
                txt_rpt_SchemeName.setText(rs.getString("SchemeName"));
                Loan_Due_Reports();
            }

            // Close result set
            rs.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error fetching record: " + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Returns the interest accrued on a principal between two dates, summed over the scheme's day
     * slabs in L_LoanSchemeInterestSlab. A blank scheme code, a missing date or a principal of
     * zero or less gives 0. The day count uses the absolute gap, so the order of the two dates
     * does not change the result.
     */
    private double calculateSlabInterest(String schemeCode, double principal, Date startDate, Date toDate) {
        if (schemeCode == null || schemeCode.trim().isEmpty() || startDate == null || toDate == null || principal <= 0) {
            return 0.0;
        }
        
        // The gap is cut down to whole days: 36 hours gives 1 day and 20 hours gives 0.
        long diffInMillies = Math.abs(toDate.getTime() - startDate.getTime());
        long totalDays = TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS);
        // A gap shorter than one day still counts as 1 day, so a loan that reaches this point is
        // never charged for zero days.
        if (totalDays <= 0) {
            totalDays = 1; // Minimum 1 day for any active loan due
        }

        double totalInterest = 0.0;
        // Slabs are read in ascending FromDays order. The scheme code is trimmed and its single
        // quotes are doubled before it goes into the query text.
        String sqlSlab = "SELECT FromDays, ToDays, Interest FROM L_LoanSchemeInterestSlab " +
                         "WHERE SchemeCode = '" + schemeCode.trim().replace("'", "''") + "' ORDER BY FromDays ASC";
        
        // A new Statement on the same connection is needed here. The caller is still reading a
        // ResultSet from con.stmt, and running another query on that Statement would close it.
        // Try-with-resources closes this Statement and its ResultSet afterwards.
        try (Statement stmntslab = con.stmt.getConnection().createStatement();
             ResultSet rsSlab = stmntslab.executeQuery(sqlSlab)) {
            
            while (rsSlab.next()) {
                // A NULL FromDays or ToDays is read by getInt as 0.
                int fromDays = rsSlab.getInt("FromDays");
                int toDays = rsSlab.getInt("ToDays");
                double interestRate = rsSlab.getDouble("Interest");

                // If our due days are less than this slab, skip it
                if (totalDays < fromDays) continue;

                // Calculate overlap days for this slab
                long slabEndDay = Math.min(totalDays, toDays);
                // Worked example with slabs 0-9, 10-20 and 21-25 and totalDays 15. The first slab
                // gives min(15,9) - 0 = 9 days and the second gives min(15,20) - 10 + 1 = 6 days.
                // The third is skipped because 15 < 21. That makes 9 + 6 = 15 days. At 25 days the
                // counts are 9, 11 and 5.
                long daysInThisSlab;
                
                if (fromDays == 0) {
                    // Exclusive Start for Day 0: 0 to 9 counts as 9 days
                    daysInThisSlab = slabEndDay - fromDays;
                } else {
                    // Inclusive Start for normal slabs: 21 to 25 counts as 5 days
                    daysInThisSlab = slabEndDay - fromDays + 1;
                }
                
                // A slab whose end lies below its start gives zero or negative days and adds
                // nothing.
                if (daysInThisSlab > 0) {
                    // Formula: (Principal * Rate * Days) / 36500
                    double slabInterest = (principal * interestRate * daysInThisSlab) / 36500.0;
                    totalInterest += slabInterest; // Only adds the partial overlap, not the full slab range!
                }
            }
        } catch (Exception e) {
            // If the query fails, the message goes to stderr and whatever was summed before the
            // failure is still returned, rounded.
            System.err.println("Error calculating slab interest for Scheme [" + schemeCode + "]: " + e.getMessage());
        }
        
        // Rounds once, to two decimals: 49.3150... becomes 4931.50... and then 4932, which gives
        // 49.32.
        return Math.round(totalInterest * 100.0) / 100.0;
    }

    /**
     * Rebuilds the whole table. It reads the filter fields, runs one query, works out each loan's
     * dues in Java, appends a totals row, and then reapplies column widths, header styling and
     * renderers. On any failure it shows an error dialog, and the table stays as it was at that
     * point, which may already be emptied.
     */
    private void Loan_Due_Reports() {
        System.out.println("========== START: Loan_Due_Reports() ==========");
        try {
            // 1. Safely capture and trim UI Parameters
            String loanNo = txt_rpt_LoanNo.getText().trim();
            String customerCode = txt_rpt_CustomerCode.getText().trim();
            String customerName = txt_rpt_CustomerName.getText().trim();
            String schemeCode = txt_rpt_SchemeCode.getText().trim();
            String regCode = txt_Rpt_RegCode.getText().trim();
            String schemeNameInput = txt_rpt_SchemeName.getText().trim();
            
            String statusFilter = "All";
            // The filter is the selected item's toString text. With nothing selected it stays All.
            if (cbo_Status.getSelectedItem() != null) {
                statusFilter = cbo_Status.getSelectedItem().toString().trim();
            }
            
            System.out.println("[DEBUG] Filters -> LoanNo: '" + loanNo + "' | CustId: '" + customerCode + "' | CustName: '" + customerName + "' | Scheme: '" + schemeNameInput + "'");

            // The To Date goes into SQL as dd/MM/yyyy text and is read back with CONVERT style
            // 103, the day/month/year style, so the two patterns must stay in step. This picker is
            // the only date the query reads.
            SimpleDateFormat uiDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // An empty picker falls back to the current date and time.
            Date toDateObj = (dtp_rpt_ToDate != null && dtp_rpt_ToDate.getDate() != null) ? dtp_rpt_ToDate.getDate() : new Date();
            String date_To = uiDateFormat.format(toDateObj);

            // These expressions require the stored ReceiptDate and LoanDate text to be in
            // day/month/year form, because CONVERT with style 103 raises an error on other text
            // and the whole query then fails.
            String dbDateExpr = "CONVERT(DATE, LTRIM(RTRIM(ReceiptDate)), 103)";
            String loanDateExpr = "CONVERT(DATE, LTRIM(RTRIM(LoanDate)), 103)";

            // 2. Fetch detailed related rows with window function CTE for aggregation
            String sql = "WITH OverallStatus AS ("
                + "    SELECT LoanNo, Status AS CurrentStatus, ReceiptDate AS ClosureDate, "
                + "           ROW_NUMBER() OVER(PARTITION BY LoanNo ORDER BY ReceiptId DESC) AS overall_rn "
                + "    FROM vw_Loan_Receipt_Details "
                + "    WHERE CompanyId = '" + Global_2.COM_ID + "' "
                + "), "
                + "LatestReceipt AS ("
                + "    SELECT LoanNo, ReceiptId, InterestAmt, PaymentAmt, Balance AS LatestBalance, "
                + "            LoanAmount AS ReceiptLoanAmount, ReceiptDate, "
                + "           FIRST_VALUE(Status) OVER(PARTITION BY LoanNo ORDER BY ReceiptId DESC) AS OverallLatestStatus, "
                + "           ROW_NUMBER() OVER(PARTITION BY LoanNo ORDER BY ReceiptId DESC) as rn, "
                + "           COUNT(*) OVER(PARTITION BY LoanNo) AS ReceiptCount, "
                + "           SUM(ISNULL(TRY_CAST(REPLACE(CAST(PrincipleAmt AS VARCHAR(50)), ',', '') AS DECIMAL(18,2)), 0)) "
                + "                OVER(PARTITION BY LoanNo) AS TotalReceiptPrincipal, "
                + "           SUM(CASE WHEN ISNULL(Balance, 0) > 0 THEN ISNULL(InterestAmt, 0) ELSE 0 END) OVER(PARTITION BY LoanNo) AS TotalReceiptInterest, "
                + "           SUM(ISNULL(PaymentAmt, 0)) OVER(PARTITION BY LoanNo) AS TotalReceiptPaid "
                + "    FROM vw_Loan_Receipt_Details "
                + "    WHERE CompanyId = '" + Global_2.COM_ID + "' ";
            
            // Only the LatestReceipt CTE gets this bound, so the balance, the paid total and the
            // last receipt all reflect receipts up to the To Date. OverallStatus still sees every
            // receipt and gives the loan's current Open or Closed status. date_To always holds a
            // formatted date here, so this clause is always added.
            if (!date_To.isEmpty()) {
                sql += "    AND " + dbDateExpr + " <= CONVERT(DATE, '" + date_To + "', 103) ";
            }
            
            // Joins each distinct registration row to its latest receipt and its latest overall
            // status, where latest means rn = 1 at the highest ReceiptId. ReceiptCount is lr.rn,
            // so it is 1 when a receipt exists on or before the To Date and 0 otherwise.
            // PrincipleAmt falls back to the loan amount when no receipt joined. Amounts stored as
            // text have their commas removed before the cast, and text that cannot be cast becomes
            // 0.
            sql += ") "
                + "SELECT "
                + "    m.CustCode AS CustomerCode, m.CustomerName, m.LoanNo, m.RegCode, m.SchemeCode, m.SchemeName, "
                + "    m.LoanDate,  "
                + "    ISNULL(TRY_CAST(REPLACE(CAST(m.PymntAmt AS VARCHAR(50)), ',', '') AS DECIMAL(18,2)), 0.00) AS LoanAmount, "
                + "    ISNULL(lr.TotalReceiptPrincipal, ISNULL(TRY_CAST(REPLACE(CAST(m.PymntAmt AS VARCHAR(50)), ',', '') AS DECIMAL(18,2)), 0.00)) AS PrincipleAmt, "
                + "    CASE "
                + "        WHEN os.CurrentStatus = 'Closed' THEN 'Closed (' + CONVERT(VARCHAR(10), CONVERT(DATE, os.ClosureDate, 103), 103) + ')' "
                + "        ELSE 'Open' "
                + "    END AS Status, "
                + "    os.ClosureDate, "
                + "    lr.ReceiptId, lr.ReceiptDate, "
                + "    ISNULL(lr.rn, 0) AS ReceiptCount, "
                + "    ISNULL(lr.InterestAmt, 0) AS LatestInterest, "
                + "    ISNULL(lr.TotalReceiptInterest, 0) AS TotalReceiptInterest, "
                + "    ISNULL(lr.PaymentAmt, 0) AS LatestPaid, "
                + "    ISNULL(lr.TotalReceiptPaid, 0) AS TotalReceiptPaid, "
                + "    lr.LatestBalance "
                + "     "
                + "FROM ("
                + "    SELECT DISTINCT CustCode, CustomerName, LoanNo, RegCode, SchemeCode, SchemeName, LoanDate,  PymntAmt, LoanStatus "
                + "    FROM vw_LoanRegistration "
                + "    WHERE CompanyId = '" + Global_2.COM_ID + "' "
                + ") m "
                + "LEFT JOIN LatestReceipt lr ON m.LoanNo = lr.LoanNo AND lr.rn = 1 "
                + "LEFT JOIN OverallStatus os ON m.LoanNo = os.LoanNo AND os.overall_rn = 1 "
                + "WHERE 1=1 ";

            // Supplied optional search filters
            if (!customerCode.isEmpty()) {
                // Customer code takes precedence, so the name is ignored whenever a code is filled
                // in. Both customer filters match as a prefix, while the scheme, loan and reg
                // filters below match anywhere in the value. Doubling single quotes keeps a value
                // that contains one a valid literal.
                sql += " AND m.CustCode LIKE '" + customerCode.replace("'", "''") + "%' ";
            } else if (!customerName.isEmpty()) {
                sql += " AND m.CustomerName LIKE '" + customerName.replace("'", "''") + "%' ";
            }
            
            if (!schemeNameInput.isEmpty()) {
                sql += " AND m.SchemeName LIKE '%" + schemeNameInput.replace("'", "''") + "%' ";
            }
            
            if (!schemeCode.isEmpty()) {
                sql += " AND m.SchemeCode LIKE '%" + schemeCode.replace("'", "''") + "%' ";
            }
            
            if (!loanNo.isEmpty()) {
                sql += " AND m.LoanNo LIKE '%" + loanNo.replace("'", "''") + "%' ";
            }
                if (!regCode.isEmpty()) {
                sql += " AND m.RegCode LIKE '%" + regCode.replace("'", "''") + "%' ";
            }

            // Apply selected status filter (Open / Closed / All)
            if (!statusFilter.equalsIgnoreCase("All") && !statusFilter.isEmpty()) {
                // Closed keeps loans whose latest receipt status is Closed. Open also keeps loans
                // with no receipts at all, because their joined status is NULL. Any other text
                // adds no clause.
                if (statusFilter.equalsIgnoreCase("Closed")) {
                    sql += " AND os.CurrentStatus = 'Closed' ";
                } else if (statusFilter.equalsIgnoreCase("Open")) {
                    sql += " AND (os.CurrentStatus IS NULL OR os.CurrentStatus != 'Closed') ";
                }
            }

            // Apply to-date filter on the loan date
            if (!date_To.isEmpty()) {
                // The loan itself must be dated on or before the To Date, so loans registered
                // after it are left out.
                sql += " AND " + loanDateExpr + " <= CONVERT(DATE, '" + date_To + "', 103) ";
            }
            // Rows come back sorted by customer code, then loan number, and Slno follows this
            // order.
            sql += " ORDER BY m.CustCode ASC, m.LoanNo ASC";

            System.out.println("Executing SQL: " + sql);
            // Runs on the shared con.stmt. This ResultSet must stay open through the whole loop,
            // which is why calculateSlabInterest opens its own Statement.
            ResultSet rs = con.stmt.executeQuery(sql);

            // 3. Table model and columns
            DefaultTableModel dm = (DefaultTableModel) tbl_Due_Report.getModel();
            // Clears the rows before reading. setDataVector below replaces both the rows and the
            // columns again.
            dm.setRowCount(0);
            
            // These indexes are fixed. The totals row, the width array and the right-aligned range
            // 4 to 8 all depend on this column order.
            Vector<String> columnNames = new Vector<String>();
            columnNames.add("Slno");                // 0
            columnNames.add("Customer Name");        // 1 - CustomerName
            columnNames.add("Loan No");              // 2 - LoanNo
            columnNames.add("Reg Code");             // 3 - RegCode
            columnNames.add("Loan Amount");          // 4 - PymntAmt
            columnNames.add("Principal Due");        // 5 - outstanding principal
            columnNames.add("Interest Due");         // 6 - Calculated Interest
            columnNames.add("Paid Amt");             // 7 - total of PaymentAmt
            columnNames.add("Total Due");            // 8 - Principal Due + Interest Due
            columnNames.add("Loan Date");            // 9 - LoanDate
            columnNames.add("Customer Code");        // 10 - CustCode
            columnNames.add("Scheme Code");          // 11 - SchemeCode
            columnNames.add("Scheme Name");          // 12 - SchemeName
            columnNames.add("Status");               // 13 - Status (Open / Closed (date))
            
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            // The Slno counter starts at 1 and counts only the rows that are shown.
            int rowCount = 1;
            int totalRsRowsProcessed = 0;
            
            // Totals for summary row
            double totalLoanAmt = 0.0;
            // The running sums add unrounded values; see the comment on the totals below.
            double totalPrincipalDue = 0.0;
            double totalInterestDue = 0.0;
            double totalPaid = 0.0;
            double totalDueCombined = 0.0;

            while (rs.next()) {
                totalRsRowsProcessed++;
                String custCode = rs.getString("CustomerCode");
                String custName = rs.getString("CustomerName");
                String lNo = rs.getString("LoanNo");
                String rCode = rs.getString("RegCode");
                String sCode = rs.getString("SchemeCode");
                String schemeName = rs.getString("SchemeName");
                String loanDateStr = rs.getString("LoanDate");
                // LoanDate text may come in several layouts. parseDateSafely returns null when
                // none of them fits, and a null start date means no interest is charged below.
                Date startDateObj = parseDateSafely(loanDateStr);
                
                double loanAmt = rs.getDouble("LoanAmount");
                double principal = rs.getDouble("PrincipleAmt");
                // Either 0 or 1, as the query builds it.
                int receiptCount = rs.getInt("ReceiptCount");
                
                double principalDue = 0.0;
                double interestDue = 0.0;
                double paidAmt = 0.0;
                double totalDue = 0.0;
                
                // Calculate remaining principal outstanding balance
                if (receiptCount > 0) {
                    // Balance after the latest receipt.
                    principalDue = rs.getDouble("LatestBalance");
                    // Paid is the sum of PaymentAmt over every receipt up to the To Date, not just
                    // the latest one.
                    paidAmt = rs.getDouble("TotalReceiptPaid");
                    // Interest accumulates from the last receipt (or loan start) date to the selected To Date
                    String lastReceiptDateStr = rs.getString("ReceiptDate");
                    Date lastReceiptDateObj = parseDateSafely(lastReceiptDateStr);
                    // Without a readable receipt date, the loan date starts the interest period
                    // instead.
                    if (lastReceiptDateObj == null) lastReceiptDateObj = startDateObj;
                    
                    // No interest is charged when no start date parses or when the start falls on
                    // or after the To Date. Otherwise interest runs on the outstanding balance
                    // rather than the original loan, and a balance of 0 gets 0 back from
                    // calculateSlabInterest.
                    if (lastReceiptDateObj == null || !lastReceiptDateObj.before(toDateObj)) {
                        interestDue = 0.0;
                    } else {
                        // Evaluate new days accumulation from the last receipt to expected due date
                        interestDue = calculateSlabInterest(sCode, principalDue, lastReceiptDateObj, toDateObj);
                    }
                } else {
                    // Zero receipt payments yet:
                    paidAmt = 0.0;
                    // With no receipt joined, PrincipleAmt is the loan amount from the query's
                    // fallback, so the principal due equals the loan amount.
                    principalDue = principal; // Balance is the original loan principal
                     
                    // Same rule as the receipt branch: interest is charged only when the loan date
                    // parses and falls before the To Date, and it covers the whole period since
                    // the loan date.
                    if (startDateObj == null || !startDateObj.before(toDateObj)) {
                           interestDue = 0.0; 
                   } else {
                         // Calculate interest for exact days from start date to date field
                      interestDue = calculateSlabInterest(sCode, principal, startDateObj, toDateObj);
                    }
                }
                
                // Round the total due to 2 decimals
                totalDue = Math.round((principalDue + interestDue) * 100.0) / 100.0;
                // The Status text is Open, or Closed followed by the closing receipt's date, as
                // built in the query.
                String status = rs.getString("Status");
                
                // Only show rows that have pending principal or total due;
                // records with zero balances are left out.
                if (principalDue > 0 || totalDue > 0) {
                    // Example: a closed loan whose latest Balance is 0 gets 0 interest and a total
                    // of 0, so it is skipped and takes no Slno. A loan with a positive balance is
                    // shown even when its status reads Closed.
                    Vector<Object> row = new Vector<Object>();
                    row.addElement(rowCount); // Slno
                    row.addElement(custName != null ? custName : ""); // Customer Name
                    row.addElement(lNo != null ? lNo : ""); // Loan No
                    row.addElement(rCode != null ? rCode : ""); // Reg Code
                    // Amounts are stored as whole-number strings, so 1234.5 is shown as "1235".
                    row.addElement(String.valueOf(Math.round(loanAmt))); // Loan Amount
                    row.addElement(String.valueOf(Math.round(principalDue))); // Principal Due
                    row.addElement(String.valueOf(Math.round(interestDue))); // Interest Due
                    row.addElement(String.valueOf(Math.round(paidAmt))); // Paid Amt
                    row.addElement(String.valueOf(Math.round(totalDue))); // Total Due
                    row.addElement(loanDateStr != null ? loanDateStr : ""); // Loan Date
                    row.addElement(custCode != null ? custCode : ""); // Customer Code
                    row.addElement(sCode != null ? sCode : ""); // Scheme Code
                    row.addElement(schemeName != null ? schemeName : ""); // Scheme Name
                    row.addElement(status != null ? status : ""); // Status (Open / Closed (date))
                    
                    // Update sum counters
                    totalLoanAmt += loanAmt;
                    // The totals add the unrounded values, so the totals row can differ from the
                    // sum of the cells shown. Two rows of 10.4 each show 10, but their total of
                    // 20.8 shows as 21.
                    totalPrincipalDue += principalDue;
                    totalInterestDue += interestDue;
                    totalPaid += paidAmt;
                    totalDueCombined += totalDue;

                    data.add(row);
                    rowCount++;
                }
            }
            rs.close();
            
            System.out.println("[DEBUG] Database returned " + totalRsRowsProcessed + " total rows.");
            System.out.println("[DEBUG] Table populated with " + data.size() + " matching due rows.");
            
            // setDataVector rebuilds the table's columns from these 14 names, which drops any
            // earlier widths and renderers. That is why widths, header styling and renderers are
            // all applied after this call.
            dm.setDataVector(data, columnNames);

            // Add sum total row at the bottom
            if (data.size() > 0) {
                // The totals row has the same 14 cells as the data rows: a dash everywhere, the
                // label under Customer Name, and the five sums in columns 4 to 8. It is added only
                // when at least one loan is shown.
                Vector<Object> totalRow = new Vector<Object>();
                for (int i = 0; i < 14; i++) {
                    totalRow.add("-");
                }
                totalRow.set(1, "Total:");
                totalRow.set(4, String.valueOf(Math.round(totalLoanAmt)));
                totalRow.set(5, String.valueOf(Math.round(totalPrincipalDue)));
                totalRow.set(6, String.valueOf(Math.round(totalInterestDue)));
                totalRow.set(7, String.valueOf(Math.round(totalPaid)));
                totalRow.set(8, String.valueOf(Math.round(totalDueCombined)));
                
                dm.addRow(totalRow);
            }

            // Auto column width tuning
            tbl_Due_Report.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // With auto-resize off, these preferred widths hold and the table scrolls sideways.
            // There is one width per column, in column order.
            int[] columnWidths = {30, 80, 80, 90, 100, 110, 105, 100, 110, 100, 110, 90, 140, 155};
            // The loop stops at the shorter of the width array and the column count, so a change
            // to the column list cannot index past either one.
            for (int i = 0; i < columnWidths.length && i < tbl_Due_Report.getColumnCount(); i++) {
                tbl_Due_Report.getColumnModel().getColumn(i).setPreferredWidth(columnWidths[i]);
            }
            
            if (!(tbl_Due_Report.getParent() instanceof JViewport)) {
                JScrollPane scrollPane = new JScrollPane(tbl_Due_Report);
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            }
            
            // The InfineLib_2 helpers restyle the rebuilt header.
            InfineLib_2.setNewTableHead(tbl_Due_Report);
            InfineLib_2.HeaderRenderer_Align(tbl_Due_Report);
            
            // Right alignment for numeric amt columns
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(JLabel.RIGHT);
            // Columns 4 to 8 are the five amount columns, including those cells in the totals row.
            for (int col = 4; col <= 8; col++) {
                tbl_Due_Report.getColumnModel().getColumn(col).setCellRenderer(rightRenderer);
            }
            
            // The final query text, with every filter applied, is left in the shared field
            // Global_2.print_Salesdetails.
            Global_2.print_Salesdetails = sql;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error generating due report: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
        System.out.println("========== END: Loan_Due_Reports() ==========");
    }

    /**
     * Tries each pattern in order with strict parsing and returns the first success. Null, blank
     * or unmatched text gives null. parse reads only as much text as the pattern needs, so a
     * yyyy-MM-dd value followed by a time is taken by the first pattern and its time is dropped.
     * Slash-separated text fails that first pattern and falls through to dd/MM/yyyy. Strict mode
     * rejects a month of 13 instead of rolling it over.
     */
    private Date parseDateSafely(String dateStr) {
        if (dateStr == null || dateStr.trim().isEmpty()) {
            return null;
        }
        dateStr = dateStr.trim();
        String[] formats = {"yyyy-MM-dd", "dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss.S", "dd-MM-yyyy"};
        for (String fmt : formats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(fmt);
                sdf.setLenient(false);
                return sdf.parse(dateStr);
            } catch (Exception e) {
                // try the next format
            }
        }
        return null;
    }

    /**
     * Layout built with the form designer: a toolbar strip with the hidden id fields and five icon
     * buttons, above a single tab that holds the filter panel and the report table. The
     * placeholder combo items and table rows set here are replaced at run time by loadcombo_Status
     * and Loan_Due_Reports.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new JPanel();
        PanelAcHead = new JPanel();
        btnSave = new JButton();
        btnEdit = new JButton();
        btnReset = new JButton();
        btnDelete = new JButton();
        btnPrint = new JButton();
        txt_rpt_LoanSchemeId = new JTextField();
        txt_rpt_LoanNo = new JTextField();
        tab_Loan = new JTabbedPane();
        jPanel3 = new JPanel();
        jPanel5 = new JPanel();
        lbl_rpt_CustomerName = new JLabel();
        lbl_rpt_CustomerCode = new JLabel();
        txt_rpt_CustomerName = new JTextField();
        txt_rpt_CustomerCode = new JTextField();
        txt_rpt_CustomerId = new JTextField();
        lbl_rpt_SchemeCode = new JLabel();
        txt_rpt_SchemeCode = new JTextField();
        jLabel2 = new JLabel();
        lbl_rpt_SchemeName = new JLabel();
        txt_rpt_SchemeName = new JTextField();
        lbl_rpt_FromDate = new JLabel();
        lbl_rpt_ToDate = new JLabel();
        dtp_rpt_FromDate = new JXDatePicker();
        dtp_rpt_ToDate = new JXDatePicker();
        lbl_RegCode = new JLabel();
        txt_Rpt_RegCode = new JTextField();
        cbo_Status = new JComboBox<>();
        jLabel12 = new JLabel();
        jScrollPane2 = new JScrollPane();
        tbl_Due_Report = new JTable();

        PanelAcHead.setBackground(new Color(255, 255, 255));
        PanelAcHead.setPreferredSize(new Dimension(500, 31));

        btnSave.setBackground(new Color(255, 255, 255));
        // Icons load from the classpath. A missing image makes getResource return null and the
        // ImageIcon constructor throw, which stops construction of the panel.
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png"))); // NOI18N
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        btnEdit.setIcon(new ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnReset.setIcon(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        // A click reaches both this mouse listener and the action listener below, so one click
        // runs the reset handler, and the report with it, twice.
        btnReset.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });
        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        btnDelete.setIcon(new ImageIcon(getClass().getResource("/Images/Delete.png"))); // NOI18N
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        btnPrint.setEnabled(false);
        btnPrint.setMaximumSize(new Dimension(75, 23));
        btnPrint.setMinimumSize(new Dimension(75, 23));
        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(txt_rpt_LoanSchemeId, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(txt_rpt_LoanNo, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(txt_rpt_LoanSchemeId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(txt_rpt_LoanNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        lbl_rpt_CustomerName.setText("Customer Name");

        lbl_rpt_CustomerCode.setText("Customer Code");

        // A key release in any search field reruns the report, so the table follows the typing.
        txt_rpt_CustomerName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_rpt_CustomerNameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_rpt_CustomerNameKeyReleased(evt);
            }
        });

        txt_rpt_CustomerCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_rpt_CustomerCodeKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_rpt_CustomerCodeKeyReleased(evt);
            }
        });

        lbl_rpt_SchemeCode.setText("Scheme Code");

        // Enter in Scheme Code opens the lookup dialog through txt_rpt_SchemeCodeKeyPressed. The
        // release handler reruns the report on the typed text.
        txt_rpt_SchemeCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_rpt_SchemeCodeKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_rpt_SchemeCodeKeyReleased(evt);
            }
        });

        lbl_rpt_SchemeName.setText("Scheme Name");

        txt_rpt_SchemeName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_rpt_SchemeNameActionPerformed(evt);
            }
        });
        txt_rpt_SchemeName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_rpt_SchemeNameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_rpt_SchemeNameKeyReleased(evt);
            }
        });

        lbl_rpt_FromDate.setText("From Date");

        lbl_rpt_ToDate.setText("To Date");

        // Any property change on either picker reruns the report, not only a new date.
        dtp_rpt_FromDate.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                dtp_rpt_FromDatePropertyChange(evt);
            }
        });
        dtp_rpt_FromDate.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                dtp_rpt_FromDateKeyPressed(evt);
            }
        });

        dtp_rpt_ToDate.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                dtp_rpt_ToDatePropertyChange(evt);
            }
        });

        lbl_RegCode.setText("Reg Code");

        txt_Rpt_RegCode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_Rpt_RegCodeActionPerformed(evt);
            }
        });
        txt_Rpt_RegCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_Rpt_RegCodeKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_Rpt_RegCodeKeyReleased(evt);
            }
        });

        // Placeholder items. loadcombo_Status replaces them after the first report has run.
        cbo_Status.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // JComboBox sends one event for the deselected item and one for the newly selected item,
        // so a single change of status can run the report twice.
        cbo_Status.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbo_StatusItemStateChanged(evt);
            }
        });
        cbo_Status.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                cbo_StatusPropertyChange(evt);
            }
        });

        jLabel12.setText("Status");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                            .addComponent(lbl_rpt_CustomerCode, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(txt_rpt_CustomerId, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                        .addComponent(lbl_rpt_CustomerName, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addComponent(lbl_RegCode, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(txt_rpt_CustomerCode, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_rpt_CustomerName, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_Rpt_RegCode, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGap(45, 45, 45)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                    .addComponent(lbl_rpt_SchemeCode, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2)
                    .addComponent(lbl_rpt_SchemeName))
                .addGap(18, 18, 18)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(txt_rpt_SchemeCode, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_rpt_SchemeName, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(41, 41, 41)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lbl_rpt_ToDate)
                            .addComponent(lbl_rpt_FromDate, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                        .addGap(29, 29, 29)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dtp_rpt_ToDate, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                            .addComponent(dtp_rpt_FromDate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(cbo_Status, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_rpt_CustomerName)
                    .addComponent(txt_rpt_CustomerName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_rpt_SchemeCode)
                    .addComponent(txt_rpt_SchemeCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dtp_rpt_FromDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_rpt_FromDate))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_rpt_CustomerCode)
                    .addComponent(txt_rpt_CustomerCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_rpt_CustomerId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2)
                    .addComponent(lbl_rpt_SchemeName)
                    .addComponent(txt_rpt_SchemeName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_rpt_ToDate)
                    .addComponent(dtp_rpt_ToDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel12)
                    .addComponent(cbo_Status, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_Rpt_RegCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_RegCode))
                .addContainerGap(16, Short.MAX_VALUE))
        );

        // A four-column placeholder model. The first Loan_Due_Reports call replaces it with the 14
        // report columns.
        tbl_Due_Report.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // The table sits in jScrollPane2's viewport, which Text_Style colours.
        jScrollPane2.setViewportView(tbl_Due_Report);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2)
                    .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The panel has one tab, which holds the filter panel above the scrolled table.
        tab_Loan.addTab(" Due  Reports   ", jPanel3);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tab_Loan)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, 897, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tab_Loan)
                .addContainerGap())
        );

        // The panel's own layout lets jPanel1 fill it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    private void btnSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
    }//GEN-LAST:event_btnSaveActionPerformed

    /**
     * Switches the toolbar to edit state: Save shows the update icon, Edit is disabled, and Delete
     * and Print are enabled. Reset_Btn puts the default state back.
     */
    private void btnEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
        try {
            btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btnSave.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btnDelete.setEnabled(true);
            btnPrint.setEnabled(true);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnEditActionPerformed

    /**
     * Forwards to the reset action with a null event, which that handler never reads.
     */
    private void btnResetMouseClicked(MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            this.btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Reset order: clear the fields, rebuild the report with the cleared filters, then restore the
     * default toolbar state.
     */
    private void btnResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            this.Refresh_Receipt();
            Loan_Due_Reports();
            Reset_Btn();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }//GEN-LAST:event_btnResetActionPerformed

    private void btnDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDeleteActionPerformed
    }//GEN-LAST:event_btnDeleteActionPerformed

    private void btnPrintActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
    }//GEN-LAST:event_btnPrintActionPerformed

    /**
     * A change of To Date changes the bound used for receipts, loan dates and interest, so the
     * report is rebuilt.
     */
    private void dtp_rpt_ToDatePropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_dtp_rpt_ToDatePropertyChange
        Loan_Due_Reports();
    }//GEN-LAST:event_dtp_rpt_ToDatePropertyChange

    private void dtp_rpt_FromDateKeyPressed(KeyEvent evt) {//GEN-FIRST:event_dtp_rpt_FromDateKeyPressed
    }//GEN-LAST:event_dtp_rpt_FromDateKeyPressed

    private void dtp_rpt_FromDatePropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_dtp_rpt_FromDatePropertyChange
        Loan_Due_Reports();
    }//GEN-LAST:event_dtp_rpt_FromDatePropertyChange

    private void txt_rpt_SchemeNameKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_SchemeNameKeyPressed
    }//GEN-LAST:event_txt_rpt_SchemeNameKeyPressed

    /**
     * On Enter, opens a modal search over L_LoanScheme codes that contain the typed text.
     * setVisible blocks until the dialog closes, and IdValue1 then holds the chosen id as text.
     * The search is not limited to the company, but set_rpt_SchemeCode_Fields is, so a scheme
     * picked from another company leaves the fields unchanged.
     */
    private void txt_rpt_SchemeCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_SchemeCodeKeyPressed
        try {

            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_rpt_SchemeCode.getText();
                str.append(strSearch);
                strSearch = "";
                sql = "SELECT LoanSchemeId, SchemeCode, SchemeDate, SchemeName, MinDays, MinLoanAmt, MaxLoanAmt FROM L_LoanScheme WHERE SchemeCode LIKE '%" + str.toString().replace("'", "''") + "%'  ";
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Scheme Code");
                sdf.setLocation(100, 300);
                sdf.setSize(850, 200);
                sdf.setVisible(true);
                // A zero id leaves the fields alone. Text that is not a number throws, and the
                // catch below shows that as a message.
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    set_rpt_SchemeCode_Fields(Integer.parseInt(sdf.IdValue1));
                }
                sdf.IdValue1 = "0";
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_rpt_SchemeCodeKeyPressed

    private void txt_rpt_CustomerCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_CustomerCodeKeyPressed
    }//GEN-LAST:event_txt_rpt_CustomerCodeKeyPressed

    /**
     * Clears the hidden customer id and reruns the report by the typed name.
     */
    private void txt_rpt_CustomerNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_CustomerNameKeyReleased
        txt_rpt_CustomerId.setText("");
        Loan_Due_Reports();
    }//GEN-LAST:event_txt_rpt_CustomerNameKeyReleased

    private void txt_rpt_CustomerNameKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_CustomerNameKeyPressed
      
        
    }//GEN-LAST:event_txt_rpt_CustomerNameKeyPressed

    /**
     * Reruns the report with the edited scheme name, which matches anywhere in SchemeName.
     */
    private void txt_rpt_SchemeNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_SchemeNameKeyReleased
        Loan_Due_Reports();
    }//GEN-LAST:event_txt_rpt_SchemeNameKeyReleased

    /**
     * Reruns the report with the edited customer code. A non-empty code replaces the name filter.
     */
    private void txt_rpt_CustomerCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_CustomerCodeKeyReleased
        Loan_Due_Reports();
    }//GEN-LAST:event_txt_rpt_CustomerCodeKeyReleased

    /**
     * Reruns the report on the typed scheme code, including after the Enter lookup has filled the
     * field.
     */
    private void txt_rpt_SchemeCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_SchemeCodeKeyReleased
        Loan_Due_Reports();
    }//GEN-LAST:event_txt_rpt_SchemeCodeKeyReleased

    private void txt_rpt_SchemeNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_rpt_SchemeNameActionPerformed
    }//GEN-LAST:event_txt_rpt_SchemeNameActionPerformed

    private void txt_Rpt_RegCodeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_Rpt_RegCodeActionPerformed
    }//GEN-LAST:event_txt_Rpt_RegCodeActionPerformed

    private void txt_Rpt_RegCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_Rpt_RegCodeKeyPressed
    }//GEN-LAST:event_txt_Rpt_RegCodeKeyPressed

    /**
     * Reruns the report with the edited reg code, which matches anywhere in RegCode.
     */
    private void txt_Rpt_RegCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_Rpt_RegCodeKeyReleased
        Loan_Due_Reports();
    }//GEN-LAST:event_txt_Rpt_RegCodeKeyReleased

    private void cbo_StatusPropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_cbo_StatusPropertyChange
    }//GEN-LAST:event_cbo_StatusPropertyChange

    /**
     * Every selection event on the status box rebuilds the report with the new filter text.
     */
    private void cbo_StatusItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cbo_StatusItemStateChanged
        Loan_Due_Reports();
    }//GEN-LAST:event_cbo_StatusItemStateChanged

    /**
     * Standalone launcher. It uses Nimbus when that look and feel is installed and otherwise keeps
     * the default, then builds the frame on the event thread. Closing the frame disposes it, while
     * Escape inside the panel ends the JVM.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(LoanDue_Report_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(LoanDue_Report_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(LoanDue_Report_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(LoanDue_Report_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        }
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The constructor copies these two settings again, along with the user name and
                // password.
                InfineLib_2.localhost = Global_2.localhost;
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                JFrame f = new JFrame();
                LoanDue_Report_Pnl p = new LoanDue_Report_Pnl();
                f.getContentPane().add(p);
                f.setSize(950, 600);
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel PanelAcHead;
    private JButton btnDelete;
    private JButton btnEdit;
    private JButton btnPrint;
    private JButton btnReset;
    private JButton btnSave;
    /**
     * A raw JComboBox. After loadcombo_Status its items are ComboItem objects.
     */
    private JComboBox cbo_Status;
    private JXDatePicker dtp_rpt_FromDate;
    private JXDatePicker dtp_rpt_ToDate;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JScrollPane jScrollPane2;
    private JLabel lbl_RegCode;
    private JLabel lbl_rpt_CustomerCode;
    private JLabel lbl_rpt_CustomerName;
    private JLabel lbl_rpt_FromDate;
    private JLabel lbl_rpt_SchemeCode;
    private JLabel lbl_rpt_SchemeName;
    private JLabel lbl_rpt_ToDate;
    private JTabbedPane tab_Loan;
    /**
     * The report table. Each report run rebuilds its model's rows and columns.
     */
    private JTable tbl_Due_Report;
    private JTextField txt_Rpt_RegCode;
    private JTextField txt_rpt_CustomerCode;
    /**
     * Hidden. It holds the customer id set by set_Customer_rpt_Field and is cleared when the name
     * is edited.
     */
    private JTextField txt_rpt_CustomerId;
    private JTextField txt_rpt_CustomerName;
    /**
     * Hidden. Its text is the Loan No filter in Loan_Due_Reports.
     */
    private JTextField txt_rpt_LoanNo;
    /**
     * Hidden. It holds the scheme id filled in by set_rpt_SchemeCode_Fields.
     */
    private JTextField txt_rpt_LoanSchemeId;
    private JTextField txt_rpt_SchemeCode;
    private JTextField txt_rpt_SchemeName;
    // End of variables declaration//GEN-END:variables
}
