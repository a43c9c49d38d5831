/*
 * Builds a filtered ledger with a running balance in a Swing panel, from rows of the
 * vw_Combined_SB_FD_Loan_Ledger view. Every filter field's key release and every date picker
 * property change calls Ledger_Report. That method first sums the signed amounts dated before From
 * Date into an opening balance, then loads the matching rows in date order and carries a
 * cumulative balance down the table. After the table model is replaced, Ledger_Report sets the
 * column widths and renderers again and calls calculateLedgerTotals, which reads the formatted
 * Debit and Credit cells back to fill the footer labels. All queries share the one Statement on
 * the con field. The constructor must set the connection settings and build the components before
 * the first report runs.
 */
package Reports;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.prompt.PromptSupport;

/**
 * A JPanel that any container can hold; the static main at the end only opens it in a frame of its
 * own.
 */
public class Ledger_Pnl extends javax.swing.JPanel {

    SimpleDateFormat dtpFormat = new SimpleDateFormat("dd/MM/yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * The one connection whose stmt runs every query in this panel; the constructor creates it.
     */
    DbConn con = null;
    String rpt_Code, rpt_CustomerCode, rpt_CustomerId, rpt_CustomerName, rpt_Id;
    String rpt_Name;
    String SBFD, WithdrawId, WithdrawDate, WithdrawNo, Interest, IntrstFrom, IntrstTo, NoDays, IntrstAmt, Withdraw, WithDrawAmt, BalAmt, SB_Amount, Cust_RegNo, SB_RegId, SBFD_Type_Id, CustomerId;
    String InterestId, EntryDate, sql, sql1;
    int rowCount, SBFDTerm, SBFD_TermId, WeekorMnth;
    int int_diffInDays = 0;
    boolean ctrl, alt, shift;
    String keyHit;

    /**
     * Runs the first report itself at the end, after the pickers and styles are set, so the panel
     * opens already filled with today's rows and an opening balance for everything before today.
     */
    public Ledger_Pnl() {
        // The connection settings are copied from Global_2 into InfineLib_2 before DbConn is
        // created, so these assignments must stay above the new DbConn call.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // initComponents must run before any picker, field or label is used below, because those
        // fields stay null until it builds them.
        initComponents();
        // Holds only the customer id picked through the Enter search, and is kept hidden.
        txt_CustId.setVisible(false);

        // The picker handlers do not check which property changed, so this setDate and the
        // setFormats calls below can already trigger Ledger_Report before the constructor's own
        // call at the end.
        dtp_rpt_FromDate.setDate(Calendar.getInstance().getTime());
        // Display and typing use dd/MM/yyyy, the same pattern Ledger_Report uses to format dates
        // before it passes them to SQL style 103.
        dtp_rpt_FromDate.setFormats(new DateFormat[]{
            new SimpleDateFormat("dd/MM/yyyy")
        });

        // To Date also starts at today, so the first report covers a single day.
        dtp_rpt_ToDate.setDate(Calendar.getInstance().getTime());
        dtp_rpt_ToDate.setFormats(new DateFormat[]{
            new SimpleDateFormat("dd/MM/yyyy")
        });

        Text_Style();
        btnToolsTipText();
        place_holder();
        Ledger_Report();
    }

    /**
     * Clears all four filter fields, disables Print and sets both dates back to today. setText
     * fires no key events, so the report is rebuilt only through the picker listeners when setDate
     * reports a change; the hidden customer id is not cleared here.
     */
    private void Reset_Btn() {
        btnPrint.setEnabled(false);
        txt_rpt_RegCode.setText(null);
        txt_rpt_CustomerName.setText(null);
        txt_rpt_VoucherType.setText(null);
        txt_rpt_RegNo.setText(null);
        dtp_rpt_FromDate.setDate(new Date());
        dtp_rpt_ToDate.setDate(new Date());
    }

    /**
     * Makes Reset and Print icon-only buttons with no border, fill or focus ring; Export and Send
     * keep the default painting.
     */
    private void btnToolsTipText() {
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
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
     * Gives the four filter fields rounded borders, paints the containing panels with
     * Global_2.light_blue, and then adds an etched border around the outer panel.
     */
    private void Text_Style() {
        txt_rpt_CustomerName.setBorder(new RoundedCornerBorder());
        txt_rpt_VoucherType.setBorder(new RoundedCornerBorder());
        txt_rpt_RegCode.setBorder(new RoundedCornerBorder());
        txt_rpt_RegNo.setBorder(new RoundedCornerBorder());
        PanelAcHead.setBackground(Global_2.light_blue);
        jPanel1.setBackground(Global_2.light_blue);
        jPanel13.setBackground(Global_2.light_blue);
        jPanel1.setBackground(Global_2.light_blue);
        jPanel12.setBackground(Global_2.light_blue);
        jPanel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    }

    /**
     * Shows a hint in the empty Customer Name field through SwingX PromptSupport; the hint is
     * painted and is not part of getText, so the filters still see an empty string.
     */
    private void place_holder() {
        PromptSupport.setPrompt("Search Customer Name", txt_rpt_CustomerName);
    }

    /**
     * Clears the hidden customer id and the name, Reg No and voucher type filters, and sets both
     * dates back to today; unlike Reset_Btn it leaves Reg Code and the Print button as they are.
     */
    private void Refresh_ledger() {
        try {
            txt_CustId.setText(null);
            txt_rpt_RegNo.setText(null);
            txt_rpt_CustomerName.setText(null);
            txt_rpt_VoucherType.setText(null);
            dtp_rpt_FromDate.setDate(new Date());
            dtp_rpt_ToDate.setDate(new Date());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

   /**
    * Reads every table row after Ledger_Report has loaded it and parses the Debit and Credit cells
    * that Ledger_Report wrote as %.2f strings, so the footer matches what is on screen. When the
    * Opening-Balance row is shown, it is counted like any other row.
    */
   private void calculateLedgerTotals () {
    double totalDebit = 0;
    double totalCredit = 0;
    
    DefaultTableModel model = (DefaultTableModel) tbl_Ledger_Report.getModel();
    
    for (int i = 0; i < model.getRowCount(); i++) {
        // Both cells are parsed before either is added. A row whose Debit or Credit is null or not
        // a number is left out entirely rather than counted halfway; toString on a null cell
        // throws and ends up in the catch.
        try {
            // Column 6 is Debit, Column 7 is Credit
            double dr = Double.parseDouble(model.getValueAt(i, 6).toString());
            double cr = Double.parseDouble(model.getValueAt(i, 7).toString());
            
            totalDebit += dr;
            totalCredit += cr;
        } catch (Exception e) {
            // Skip rows with invalid data
        }
    }
    
    // A positive value means credits exceed debits. Example: debits 500.00 and credits 800.00 give
    // 300.00, shown as 300.00 Cr; debits 900.00 and credits 400.00 give -500.00, shown as 500.00
    // Dr; an exact zero shows as 0.00 Cr.
    double balance = totalCredit - totalDebit;
    
    lbl_TotalDebitAmt.setText(String.format("%.2f", totalDebit));
    lbl_TotalCreditAmt.setText(String.format("%.2f", totalCredit));
    lbl_Balance.setText(String.format("%.2f", Math.abs(balance)) + (balance >= 0 ? " Cr" : " Dr"));
}


/**
 * Rebuilds the whole table from the current filters each time it is called, which happens on every
 * filter key release and every picker property change. Any failure while querying or filling the
 * table shows an error dialog and prints the stack trace; nothing is retried.
 */
private void Ledger_Report() {
    System.out.println("========== START: Combined Ledger Report ==========");
    try {
        java.text.SimpleDateFormat uiDateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy");

        // A cleared From Date gives an empty dateFrom, which skips both the opening balance and
        // the lower date bound. A cleared To Date falls back to today, so dateTo is never empty.
        Date fromDateObj = (dtp_rpt_FromDate != null) ? dtp_rpt_FromDate.getDate() : null;
        Date toDateObj = (dtp_rpt_ToDate != null && dtp_rpt_ToDate.getDate() != null)
                         ? dtp_rpt_ToDate.getDate() : new Date();

        String dateFrom = (fromDateObj != null) ? uiDateFormat.format(fromDateObj) : "";
        String dateTo = uiDateFormat.format(toDateObj);
        // Each filter is trimmed. An empty value adds no condition, and a non-empty one becomes a
        // LIKE match on any part of the column.
        String customerName = (txt_rpt_CustomerName != null) ? txt_rpt_CustomerName.getText().trim() : "";
        String regNo = (txt_rpt_RegNo != null) ? txt_rpt_RegNo.getText().trim() : "";
        String regCode = (txt_rpt_RegCode != null) ? txt_rpt_RegCode.getText().trim() : "";
        String voucherTypeFilter = (txt_rpt_VoucherType != null) ? txt_rpt_VoucherType.getText().trim() : "";

        // V_Date is stored as text and is compared after trimming and converting it to a DATE with
        // style 103, which reads dd/mm/yyyy; the From and To strings built above use the same
        // day-month-year order.
        String dbDateExpr = "CONVERT(DATE, LTRIM(RTRIM(V_Date)), 103)";

        // 1. CALCULATE OPENING BALANCE
        double openingBalance = 0.0;
        // The opening balance covers every matching voucher dated strictly before From Date.
        // Deposit and interest types add credit minus debit, Loan and its interest types add debit
        // minus credit, and any other type adds zero, so both sides net into one figure. Example:
        // an SB Deposit of Cr 1000 and an SB Withdrawal of Dr 250 before From Date give 750.
        if (!dateFrom.isEmpty()) {
            String openingSql = "SELECT ISNULL(SUM(" +
                "CASE " +
                "  WHEN VoucherType IN ('SB', 'FD', 'SB Deposit', 'SB Withdrawal') THEN (Cr - Dr) " +
                "  WHEN VoucherType IN ('SB Interest', 'FD Interest','FD Excess Interest') THEN (Cr - Dr) " +
                "  WHEN VoucherType = 'Loan' THEN (Dr - Cr) " +
                "  WHEN VoucherType IN ('Loan Interest', 'Interest') THEN (Dr - Cr) " +
                "  ELSE 0 " +
                "END), 0) AS OpeningBal " +
                "FROM vw_Combined_SB_FD_Loan_Ledger " +
                "WHERE CompanyId = '" + Global_2.COM_ID + "' " +
                "AND " + dbDateExpr + " < CONVERT(DATE, '" + dateFrom + "', 103) ";

            // The opening query applies the same four filters as the main query below, so the
            // opening figure and the listed rows describe the same vouchers; a change to one set
            // of filters must be made in both. Single quotes are doubled before the text is placed
            // inside the SQL literal.
            if (!customerName.isEmpty())
                openingSql += " AND CustomerName LIKE '%" + customerName.replace("'", "''") + "%' ";
            if (!regNo.isEmpty())
                openingSql += " AND Cust_RegNo LIKE '%" + regNo.replace("'", "''") + "%' ";
            if (!regCode.isEmpty())
                openingSql += " AND RegCode LIKE '%" + regCode.replace("'", "''") + "%' ";
            // Typing ALL, in any letter case, turns the voucher type filter off.
            if (!voucherTypeFilter.isEmpty() && !"ALL".equalsIgnoreCase(voucherTypeFilter))
                openingSql += " AND VoucherType LIKE '%" + voucherTypeFilter.replace("'", "''") + "%' ";

            System.out.println("Executing Opening Balance SQL: " + openingSql);
            // Both queries run on the shared con.stmt. The opening result is read and closed
            // before the main query starts, because running another query on the same JDBC
            // Statement closes its open result set.
            java.sql.ResultSet rsOpening = con.stmt.executeQuery(openingSql);
            if (rsOpening.next()) {
                // ISNULL(..., 0) makes the sum zero when no rows match, so the single result row
                // always carries a number.
                openingBalance = rsOpening.getDouble("OpeningBal");
            }
            rsOpening.close();
        }

        // 2. MAIN SQL
        String sql = "SELECT VNo, V_Date, Cust_RegNo, CustomerName, RegCode, Dr, Cr, VoucherType " +
                     "FROM vw_Combined_SB_FD_Loan_Ledger " +
                     "WHERE CompanyId = '" + Global_2.COM_ID + "' ";

        if (!customerName.isEmpty())
            sql += " AND CustomerName LIKE '%" + customerName.replace("'", "''") + "%' ";
        if (!regNo.isEmpty())
            sql += " AND Cust_RegNo LIKE '%" + regNo.replace("'", "''") + "%' ";
        if (!regCode.isEmpty())
            sql += " AND RegCode LIKE '%" + regCode.replace("'", "''") + "%' ";
        if (!voucherTypeFilter.isEmpty() && !"ALL".equalsIgnoreCase(voucherTypeFilter))
            sql += " AND VoucherType LIKE '%" + voucherTypeFilter.replace("'", "''") + "%' ";

        // From Date is inclusive here, while the opening balance counts only earlier dates, so a
        // voucher dated on From Date is counted once, in the listed rows.
        if (!dateFrom.isEmpty())
            sql += " AND " + dbDateExpr + " >= " + "CONVERT(DATE, '" + dateFrom + "', 103) ";
        // To Date is inclusive as well.
        if (!dateTo.isEmpty())
            sql += " AND " + dbDateExpr + " <= " + "CONVERT(DATE, '" + dateTo + "', 103) ";

        // Rows come out by date, then by voucher number. Within the same date and voucher number,
        // SB Interest, FD Interest and Loan Interest rows sort before the rest. The running
        // balance below follows exactly this order.
        sql += " ORDER BY " + dbDateExpr + " ASC, VNo ASC, " +
               "CASE WHEN VoucherType IN ('SB Interest', 'FD Interest', 'Loan Interest') THEN 1 ELSE 2 END ASC";

        System.out.println("Executing Main SQL: " + sql);
        java.sql.ResultSet rs = con.stmt.executeQuery(sql);

        // 3. SET UP TABLE
        javax.swing.table.DefaultTableModel dm = (javax.swing.table.DefaultTableModel) tbl_Ledger_Report.getModel();
        // The old rows are dropped before the new data is built; setDataVector below then replaces
        // the rows and the columns.
        dm.setRowCount(0);

        // These ten headers replace the eight the table was created with. Debit, Credit and
        // Cumulative Balance sit at indexes 6, 7 and 8, which calculateLedgerTotals and the
        // renderer loop rely on.
        java.util.Vector<String> columnNames = new java.util.Vector<>();
        columnNames.add("Sl No");
        columnNames.add("Voucher No");
        columnNames.add("Date");
        columnNames.add("Name");
        columnNames.add("Customer RegNo");
        columnNames.add("Reg Code");
        columnNames.add("Debit");
        columnNames.add("Credit");
        columnNames.add("Cumulative Balance");
        columnNames.add("Voucher Type");

        java.util.Vector<java.util.Vector<Object>> data = new java.util.Vector<>();
        // This local counter numbers the Sl No column from 1; when the opening row is shown, the
        // first voucher row gets 2.
        int rowCount = 1;
        // The running balance starts from the opening figure, or from zero when From Date is
        // empty.
        double runningBalance = openingBalance;

        // 4. INSERT OPENING BALANCE ROW
        if (!dateFrom.isEmpty()) {
            // The opening row has nine values against ten headers; setDataVector pads it to the
            // column count, so its Voucher Type cell is empty.
            java.util.Vector<Object> openingRow = new java.util.Vector<>();
            openingRow.addElement(rowCount);
            openingRow.addElement("Opening-Balance");
            openingRow.addElement("");
            openingRow.addElement("");
            openingRow.addElement("");
            openingRow.addElement("");

            // The text check ignores case and matches any voucher type filter that contains loan,
            // for example Loan Interest.
            boolean isLoan = "Loan".equalsIgnoreCase(voucherTypeFilter) ||
                             (txt_rpt_VoucherType != null && txt_rpt_VoucherType.getText().toLowerCase().contains("loan"));

            // With a loan filter, a positive opening balance is shown as Debit and any other value
            // as Credit; for all other filters it is the reverse. Example: an opening balance of
            // 1500 with no loan filter shows Debit 0.00 and Credit 1500.00, and -200 shows Debit
            // 200.00 and Credit 0.00. The Cumulative Balance cell always holds the signed value.
            if (isLoan) {
                if (openingBalance >= 0) {
                    openingRow.addElement(String.format("%.2f", openingBalance));
                    openingRow.addElement(String.format("%.2f", 0.0));
                } else {
                    openingRow.addElement(String.format("%.2f", 0.0));
                    openingRow.addElement(String.format("%.2f", Math.abs(openingBalance)));
                }
            } else {
                if (openingBalance >= 0) {
                    openingRow.addElement(String.format("%.2f", 0.0));
                    openingRow.addElement(String.format("%.2f", openingBalance));
                } else {
                    openingRow.addElement(String.format("%.2f", Math.abs(openingBalance)));
                    openingRow.addElement(String.format("%.2f", 0.0));
                }
            }

            openingRow.addElement(String.format("%.2f", openingBalance));
            data.add(openingRow);
            rowCount++;
        }

        // 5. PROCESS DATABASE RESULTS
        while (rs.next()) {
            String vNo = rs.getString("VNo");
            String vDate = rs.getString("V_Date");
            String custName = rs.getString("CustomerName");
            String custRegNoVal = rs.getString("Cust_RegNo");
            String dbRegCode = rs.getString("RegCode");
            double debit = rs.getDouble("Dr");
            double credit = rs.getDouble("Cr");
            String voucherType = rs.getString("VoucherType");

            double rowOpeningBalance = runningBalance;

            // The deposit and interest types listed here add credit minus debit, and the
            // comparisons ignore case. Every other type, including Loan, Loan Interest and
            // Interest, adds debit minus credit. Example: from an opening of 1000, an SB Deposit
            // with Cr 500 gives 1500, then an SB Withdrawal with Dr 200 gives 1300.
            if ("SB".equalsIgnoreCase(voucherType) ||
                "FD".equalsIgnoreCase(voucherType) ||
                "SB Deposit".equalsIgnoreCase(voucherType) ||
                "SB Withdrawal".equalsIgnoreCase(voucherType) ||
                "FD Interest".equalsIgnoreCase(voucherType) ||
                "SB Interest".equalsIgnoreCase(voucherType) ||
                "FD Excess Interest".equalsIgnoreCase(voucherType)) {
                runningBalance = rowOpeningBalance + credit - debit;
            } else {
                runningBalance = rowOpeningBalance + debit - credit;
            }

            java.util.Vector<Object> row = new java.util.Vector<>();
            row.addElement(rowCount);
            // Null text columns show as empty strings; a null Dr or Cr reads as 0 through
            // getDouble, so its cell shows 0.00.
            row.addElement(vNo != null ? vNo : "");
            row.addElement(vDate != null ? vDate : "");
            row.addElement(custName != null ? custName : "");
            row.addElement(custRegNoVal != null ? custRegNoVal : "");
            row.addElement(dbRegCode != null ? dbRegCode : "");
            row.addElement(String.format("%.2f", debit));
            row.addElement(String.format("%.2f", credit));
            row.addElement(String.format("%.2f", runningBalance));
            row.addElement(voucherType != null ? voucherType : "");

            data.add(row);
            rowCount++;
        }
        rs.close();

        // setDataVector keeps the same model object, so the isCellEditable override from
        // initComponents still applies. The table rebuilds its columns, though, which drops
        // earlier widths and renderers, so both are set again after this call on every run.
        dm.setDataVector(data, columnNames);

        // Fixed column widths
        tbl_Ledger_Report.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

        // Set your desired custom widths for each column
        int[] widths = { 30, 110, 75, 130, 110, 90, 95, 95, 120, 90 };

        // The loop stops at whichever is shorter, the width list or the actual column count.
        for (int i = 0; i < widths.length && i < tbl_Ledger_Report.getColumnCount(); i++) {
            tbl_Ledger_Report.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
        }

        // Wrap the table in a scroll pane if it is not already inside one
        if (!(tbl_Ledger_Report.getParent() instanceof javax.swing.JViewport)) {
            javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane(tbl_Ledger_Report);
            scrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            scrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        }

        // Right-align for numeric columns
        javax.swing.table.DefaultTableCellRenderer rightRenderer = new javax.swing.table.DefaultTableCellRenderer();
        // One renderer instance is shared by the Debit, Credit and Cumulative Balance columns.
        rightRenderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        InfineLib_2.setNewTableHead(tbl_Ledger_Report);
        InfineLib_2.HeaderRenderer_Align(tbl_Ledger_Report);

        // Columns 6 to 8 exist only after the ten-column data vector is set; before setDataVector
        // the table had eight columns, and index 8 would fail.
        for (int col = 6; col <= 8; col++) {
            tbl_Ledger_Report.getColumnModel().getColumn(col).setCellRenderer(rightRenderer);
        }
        // The totals are computed from the cells just written, so they reflect the rows shown.
        calculateLedgerTotals ();
    } catch (Exception e) {
        JOptionPane.showMessageDialog(this, "Error generating ledger report: " + e.getMessage(), 
                                      "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        e.printStackTrace();
    }
    System.out.println("========== END: Combined Ledger Report ==========");
}



    /**
     * Builds all child components, their listeners and the nested GroupLayouts: the button bar on
     * top, the filter fields above the table, and the totals labels at the bottom. The listener
     * wiring here is what ties typing and date picking to Ledger_Report.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        PanelAcHead = new JPanel();
        btnReset = new JButton();
        btnExport = new JButton();
        btnPrint = new JButton();
        btn_Send = new JButton();
        txt_CustId = new JTextField();
        jPanel12 = new JPanel();
        jLabel7 = new JLabel();
        txt_rpt_CustomerName = new JTextField();
        dtp_rpt_ToDate = new JXDatePicker();
        jLabel10 = new JLabel();
        dtp_rpt_FromDate = new JXDatePicker();
        jLabel9 = new JLabel();
        jScrollPane6 = new JScrollPane();
        tbl_Ledger_Report = new JTable();
        lbl_VoucherType = new JLabel();
        txt_rpt_VoucherType = new JTextField();
        jLabel1 = new JLabel();
        txt_rpt_RegCode = new JTextField();
        jLabel2 = new JLabel();
        txt_rpt_RegNo = new JTextField();
        jPanel13 = new JPanel();
        jLabel14 = new JLabel();
        lbl_TotalDebitAmt = new JLabel();
        lbl_TotalCreditAmt = new JLabel();
        jLabel17 = new JLabel();
        jLabel11 = new JLabel();
        lbl_Balance = new JLabel();

        PanelAcHead.setBackground(new Color(255, 255, 255));
        PanelAcHead.setMaximumSize(new Dimension(35, 32767));

        // Icons are loaded from the classpath under /Images; getResource returns null for a
        // missing file, and the ImageIcon constructor then throws, so these resources must ship
        // with the application.
        btnReset.setIcon(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png")));
        // Reset has both a mouse listener and an action listener; only the action handler does any
        // work.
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

        btnExport.setIcon(new ImageIcon(getClass().getResource("/Images/export3030.png")));
        btnExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });

        // Print gets no listener here; Reset_Btn only disables it.
        btnPrint.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png")));
        btnPrint.setMaximumSize(new Dimension(75, 23));
        btnPrint.setMinimumSize(new Dimension(75, 23));

        btn_Send.setIcon(new ImageIcon(getClass().getResource("/Images/Email25x25.png")));
        btn_Send.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_SendActionPerformed(evt);
            }
        });

        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(txt_CustId, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btn_Send, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(btn_Send, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(txt_CustId, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
        );

        jLabel7.setText("Customer Name");
        // Pressing Enter opens the customer search. Every key release, Enter included, rebuilds
        // the report from whatever name the field holds at that moment.
        txt_rpt_CustomerName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_rpt_CustomerNameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_rpt_CustomerNameKeyReleased(evt);
            }
        });

        // These listeners receive every property change of the picker, not only date changes.
        dtp_rpt_ToDate.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                dtp_rpt_ToDatePropertyChange(evt);
            }
        });
        jLabel10.setText("To Date");

        dtp_rpt_FromDate.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                dtp_rpt_FromDatePropertyChange(evt);
            }
        });
        jLabel9.setText("From Date");

        // The model starts with four empty rows and eight columns, which stay until Ledger_Report
        // replaces them.
        tbl_Ledger_Report.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null}
            },
            new String[] {
                "Slno", "Voucher No", "Date", "Name", "Debit", "Credit", "Cumulative Bal", "Voucher Type"
            }
        ) {
            // The flags cover ten column indexes, so they still fit after Ledger_Report switches
            // to ten columns; only index 8, Cumulative Balance in that layout, is editable.
            boolean[] canEdit = new boolean[] {
                false, false, false, false, false, false, false, false, true, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tbl_Ledger_Report.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tbl_Ledger_ReportKeyReleased(evt);
            }
        });
        // From here on the table sits inside jScrollPane6, so its parent is that scroll pane's
        // viewport.
        jScrollPane6.setViewportView(tbl_Ledger_Report);

        lbl_VoucherType.setText("Voucher Type");

        txt_rpt_VoucherType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_rpt_VoucherTypeActionPerformed(evt);
            }
        });
        txt_rpt_VoucherType.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_rpt_VoucherTypeKeyReleased(evt);
            }
        });

        jLabel1.setText("Reg Code");
        txt_rpt_RegCode.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_rpt_RegCodeKeyReleased(evt);
            }
        });

        jLabel2.setText("Reg No");

        txt_rpt_RegNo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_rpt_RegNoActionPerformed(evt);
            }
        });
        txt_rpt_RegNo.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_rpt_RegNoKeyReleased(evt);
            }
        });

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane6)
                    .addGroup(jPanel12Layout.createSequentialGroup()
                        .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                            .addComponent(lbl_VoucherType, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanel12Layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(txt_rpt_VoucherType, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_rpt_CustomerName, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE))
                        .addGap(74, 74, 74)
                        .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                        .addGap(51, 51, 51)
                        .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(txt_rpt_RegCode, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_rpt_RegNo, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(86, 86, 86)
                        .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel12Layout.createSequentialGroup()
                                .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                .addGap(61, 61, 61)
                                .addComponent(dtp_rpt_ToDate, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel12Layout.createSequentialGroup()
                                .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                .addGap(53, 53, 53)
                                .addComponent(dtp_rpt_FromDate, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(txt_rpt_CustomerName, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(dtp_rpt_FromDate, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9)
                    .addComponent(jLabel1)
                    .addComponent(txt_rpt_RegCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel12Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lbl_VoucherType)
                        .addComponent(txt_rpt_VoucherType, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel12Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(dtp_rpt_ToDate, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel10))
                    .addGroup(jPanel12Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(txt_rpt_RegNo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane6, GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The totals labels start at 0.00, and calculateLedgerTotals overwrites them on every
        // report run.
        jLabel14.setText("Total Debit Amount:");
        lbl_TotalDebitAmt.setText("0.00");
        lbl_TotalCreditAmt.setText("0.00");
        jLabel17.setText("Total Credit Amount:");
        jLabel11.setText("Balance:");
        lbl_Balance.setText("0.00");

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                .addContainerGap(298, Short.MAX_VALUE)
                .addComponent(jLabel14)
                .addGap(18, 18, 18)
                .addComponent(lbl_TotalDebitAmt)
                .addGap(72, 72, 72)
                .addComponent(jLabel17)
                .addGap(18, 18, 18)
                .addComponent(lbl_TotalCreditAmt)
                .addGap(130, 130, 130)
                .addComponent(jLabel11)
                .addGap(18, 18, 18)
                .addComponent(lbl_Balance)
                .addGap(93, 93, 93))
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addGroup(jPanel13Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel13Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel17)
                        .addComponent(lbl_TotalCreditAmt))
                    .addGroup(jPanel13Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel14)
                        .addComponent(lbl_TotalDebitAmt))
                    .addGroup(jPanel13Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel11)
                        .addComponent(lbl_Balance)))
                .addContainerGap())
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 213, Short.MAX_VALUE))
                    .addComponent(jPanel12, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jPanel12, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addGap(21, 21, 21))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
        );
    }

    /**
     * Left empty; clicks are handled by btnResetActionPerformed.
     */
    private void btnResetMouseClicked(MouseEvent evt)
    {

    }

    /**
     * Clears the filters through Reset_Btn; any exception is shown in a message dialog.
     */
    private void btnResetActionPerformed(ActionEvent evt)
    {
        try
        {
            Reset_Btn();
            System.out.println("ledger");
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }

    }

    /**
     * Passes the table as currently shown, opening row included, to Global_2.Export_to_Excel with
     * the file name Ledger_Reports.xls; errors are shown in a dialog.
     */
    private void btnExportActionPerformed(ActionEvent evt)
    {
        try
        {
            System.out.println("ledger");
            Global_2.Export_to_Excel(tbl_Ledger_Report, "Ledger_Reports.xls");
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void btn_SendActionPerformed(ActionEvent evt)
    {
        
    }

    /**
     * On Enter, offers a search over VW_Inventory_Ledger customers whose name contains the typed
     * text. When a customer is chosen, it writes that customer's id into the hidden field and the
     * full name into the name field.
     */
    private void txt_rpt_CustomerNameKeyPressed(KeyEvent evt)
    {
        try
        {
            if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_rpt_CustomerName.getText();
                str.append(strSearch);
                strSearch = "";
                // Grouping by CustomerId with max over each column gives one line per customer in
                // the search dialog.
                sql = "select max(VW_IL.CustomerId) as CustomerId,max(V_Date) as V_date,max(VW_IL.CustomerName) as CustomerName,max(dr) as dr,max(cr) as cr,max(Voucher) as Voucher "
                            +"from VW_Inventory_Ledger VW_IL inner join Customer on Customer.CustomerId = VW_IL.CustomerId "   
                            +"where VW_IL.CustomerName LIKE '%"+str.toString().replace("'", "''")+"%'  group by VW_IL.CustomerId ";
                // The dialog receives both the search text and the query; after setVisible
                // returns, IdValue1 holds the chosen id, and 0 means none was chosen.
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search window");
                sdf.setLocation(100, 300);
                sdf.setSize(450,150);
                sdf.setVisible(true);
                // A value that is not a whole number throws NumberFormatException and ends in the
                // error dialog.
                if(Integer.parseInt(sdf.IdValue1)!=0)
                {
                    sql = "select VNo,VW_IL.CustomerId, V_Date,VW_IL.CustomerName as CustomerName,Customer.CustomerId,dr,cr,Voucher,GroupName "
                            +" from VW_Inventory_Ledger VW_IL inner join Customer on Customer.CustomerId = VW_IL.CustomerId  where VW_IL.CustomerId ='"+sdf.IdValue1+"' ";
                    System.out.println(sql);
                    ResultSet rs = con.stmt.executeQuery(sql);
                    // Every ledger row of the customer is read and the fields are overwritten each
                    // time, so the last row sets them; the join makes both CustomerId columns hold
                    // the same id.
                    while (rs.next())
                    {
                        txt_CustId.setText(rs.getString("CustomerId"));
                        txt_rpt_CustomerName.setText(rs.getString("CustomerName"));
                    }
                }
                sdf.IdValue1 = "0";
            }
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Any property change on the From Date picker rebuilds the report, whether or not the date
     * changed.
     */
    private void dtp_rpt_FromDatePropertyChange(PropertyChangeEvent evt)
    {
        Ledger_Report();
    }

    /**
     * The To Date picker behaves the same way: any property change rebuilds the report.
     */
    private void dtp_rpt_ToDatePropertyChange(PropertyChangeEvent evt)
    {
        Ledger_Report();
    }

    private void txt_rpt_VoucherTypeActionPerformed(ActionEvent evt)
    {

    }

    private void txt_rpt_RegNoActionPerformed(ActionEvent evt)
    {

    }


    /**
     * Each key release in a filter field rebuilds the report, so the table follows the text as it
     * is typed.
     */
    private void txt_rpt_VoucherTypeKeyReleased(KeyEvent evt)
    {
        Ledger_Report();
    }

    private void txt_rpt_RegCodeKeyReleased(KeyEvent evt)
    {
        Ledger_Report();
    }

    private void txt_rpt_RegNoKeyReleased(KeyEvent evt)
    {
        Ledger_Report();
    }


    private void txt_rpt_CustomerNameKeyReleased(KeyEvent evt)
    {
        Ledger_Report();
    }

    private void tbl_Ledger_ReportKeyReleased(KeyEvent evt)
    {

    }



    /**
     * Opens the panel on its own in a 1000 by 690 frame, using the Nimbus look and feel when it is
     * installed.
     */
    public static void main(String args[]) {
        try {

            // If no look and feel named Nimbus is installed, the default stays; a failure to set
            // it is logged and the frame still opens.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                System.out.println("info.getName()" + info.getName());
                if ("Nimbus".equals(info.getName())) {

                    UIManager.setLookAndFeel(info.getClassName());
                    System.out.println("info.getClassName()" + info.getClassName());

                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Ledger_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Ledger_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Ledger_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Ledger_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The frame and panel are created on the Swing event thread, so the constructor's
        // connection setup and first report also run there.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                JFrame f = new JFrame();
                f.setSize(1000, 690);
                // DISPOSE_ON_CLOSE closes only this frame.
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                Ledger_Pnl p = new Ledger_Pnl();
                f.getContentPane().add(p);
                f.setVisible(true);

            }
        });
    }
    private javax.swing.JPanel PanelAcHead;
    private javax.swing.JButton btnExport;
    private javax.swing.JButton btnPrint;
    private javax.swing.JButton btnReset;
    private javax.swing.JButton btn_Send;
    private org.jdesktop.swingx.JXDatePicker dtp_rpt_FromDate;
    private org.jdesktop.swingx.JXDatePicker dtp_rpt_ToDate;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JLabel lbl_Balance;
    private javax.swing.JLabel lbl_TotalCreditAmt;
    private javax.swing.JLabel lbl_TotalDebitAmt;
    private javax.swing.JLabel lbl_VoucherType;
    /**
     * Backed by the DefaultTableModel subclass from initComponents, whose data and columns
     * Ledger_Report replaces on every run.
     */
    private javax.swing.JTable tbl_Ledger_Report;
    /**
     * Holds the customer id chosen in the Enter search; the constructor keeps it hidden.
     */
    private javax.swing.JTextField txt_CustId;
    private javax.swing.JTextField txt_rpt_CustomerName;
    private javax.swing.JTextField txt_rpt_RegCode;
    private javax.swing.JTextField txt_rpt_RegNo;
    private javax.swing.JTextField txt_rpt_VoucherType;
    // End of variables declaration
}
