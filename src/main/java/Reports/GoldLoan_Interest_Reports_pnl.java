/*
 * Builds a Swing panel that lists rows from the vw_Goldloan_Intrst_Reports_view view, filtered by
 * customer text, a loan-date range and a type, with money totals shown above the table. The
 * constructor builds the widgets and copies the connection settings from Global_2 into
 * InfineLib_2. It then sets both date pickers to today and runs the report once. After that, the
 * report runs again whenever either date changes, a type is picked, a key is released in the
 * customer box, or Reset is pressed. Each run of GoldLoan_Intrst_Reports removes every table row,
 * refills the table from the query and rewrites the seven total labels. The con field carries one
 * connection from each run to the next, where it is closed.
 */
package Reports;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

public class GoldLoan_Interest_Reports_pnl extends JPanel {
        /**
         * Always prints exactly two decimals with no grouping separator, so 1234.5 becomes
         * "1234.50" and 0 becomes "0.00". It formats both the total labels and the running balance
         * column.
         */
        DecimalFormat df = new DecimalFormat("########0.00");
        /**
         * Null until the first report run. After that it holds the connection that the latest run
         * opened, and the next run closes it before opening a new one.
         */
        DbConn con;
        int rowCount=0;
        /**
         * Holds the text of the most recent report query. It is reassigned on every run, and the
         * values are bound separately as parameters.
         */
        String sql,sql1;
    /**
     * initComponents must run first because every later line uses the widgets it creates. The date
     * setup and the combo items are put in place before dateReports_ActionListener is attached.
     * Events fired during that setup therefore reach only the empty generated handlers, and the
     * report runs only from the last line.
     */
    public GoldLoan_Interest_Reports_pnl() {
        initComponents();
        // These static InfineLib_2 fields are set before the first query, which opens its DbConn
        // in GoldLoan_Intrst_Reports.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        dtp_report_From.setDate(Calendar.getInstance().getTime());
        // dd-MM-yyyy affects only what the picker shows. GoldLoan_Intrst_Reports reformats the
        // picked date as yyyy-MM-dd before binding it, so changing this display format does not
        // change the query.
        dtp_report_From.setFormats(new SimpleDateFormat("dd-MM-yyyy"));
        dtp_report_To.setDate(Calendar.getInstance().getTime());
        dtp_report_To.setFormats(new SimpleDateFormat("dd-MM-yyyy"));
        Style_Form();
        // These two strings are the only items, so the Type parameter is always "%Voucher%" or
        // "%Receipt%".
        cbo_BillType.addItem("Voucher");
        cbo_BillType.addItem("Receipt");
        // The pickers and the combo each already have a generated listener from initComponents.
        // This second listener is the one that actually reruns the report.
        dtp_report_From.addActionListener(new dateReports_ActionListener());
        dtp_report_To.addActionListener(new dateReports_ActionListener());
        cbo_BillType.addActionListener(new dateReports_ActionListener());
        // The null event is fine here because btnResetActionPerformed ignores its argument and
        // only calls GoldLoan_Intrst_Reports.
        btnResetActionPerformed(null);
    }
    /**
     * Replaces the designer colours with InfineLib_2.light_blue. Each caption label gets the same
     * colour as its amount label: blue for given and received, red for balance, dark green
     * (0,100,0) for principal and interest, and black for insurance and stationary.
     */
    private void Style_Form(){
        txt_CustomerName.setBorder(new RoundedCornerBorder());
        PanelAcHead.setBackground(InfineLib_2.light_blue);
        jPanel1.setBackground(InfineLib_2.light_blue);
        jPanel2.setBackground(InfineLib_2.light_blue);
        jPanel3.setBackground(InfineLib_2.light_blue);
        jPanel4.setBackground(InfineLib_2.light_blue);
        jPanel5.setBackground(InfineLib_2.light_blue);
        jPanel6.setBackground(InfineLib_2.light_blue);
        jPanel7.setBackground(InfineLib_2.light_blue);
        lbl_TotalGiven.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_TotalGiven.setForeground(Color.blue);
        lbl_TotalGiven.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalReceived.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_TotalReceived.setForeground(Color.blue);
        lbl_TotalReceived.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalBalance.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_TotalBalance.setForeground(Color.RED);
        lbl_TotalBalance.setFont(new Font("Sans Serif", Font.BOLD, 15));
         // Captions are left-aligned and amounts right-aligned, so the digits of amounts with the
         // same two-decimal format line up on the right.
         lbl_TotalPrincipalReceived.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_TotalPrincipalReceived.setForeground(new Color(0, 100, 0));
        lbl_TotalPrincipalReceived.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalInterestReceived.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_TotalInterestReceived.setForeground(new Color(0, 100, 0));
        lbl_TotalInterestReceived.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalStationary.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_TotalStationary.setForeground(new Color(0, 0, 0));
        lbl_TotalStationary.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalInsurance.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_TotalInsurance.setForeground(new Color(0, 0, 0));
        lbl_TotalInsurance.setFont(new Font("Sans Serif", Font.BOLD, 15));        
        lbl_TotalGiven_Amt.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalGiven_Amt.setForeground(Color.BLUE);
        lbl_TotalGiven_Amt.setHorizontalAlignment(SwingConstants.RIGHT);
        lbl_TotalReceived_Amt.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalReceived_Amt.setForeground(Color.BLUE);
        lbl_TotalReceived_Amt.setHorizontalAlignment(SwingConstants.RIGHT);
         // lbl_TotalStationary_Amt1, not lbl_TotalStationary_Amt, is the label that
         // GoldLoan_Intrst_Reports writes the stationary total into.
         lbl_TotalStationary_Amt1.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalStationary_Amt1.setBackground(Color.BLACK);
        lbl_TotalStationary_Amt1.setHorizontalAlignment(SwingConstants.RIGHT);
        lbl_TotalInsurance_Amt.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalInsurance_Amt.setForeground(Color.BLACK);
        lbl_TotalInsurance_Amt.setHorizontalAlignment(SwingConstants.RIGHT);
        lbl_TotalBalance_Amt.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalBalance_Amt.setForeground(Color.RED);
        lbl_TotalBalance_Amt.setHorizontalAlignment(SwingConstants.RIGHT);
        lbl_TotalInterestReceived_Amt.setForeground(new Color(0, 100, 0));
        lbl_TotalInterestReceived_Amt.setHorizontalAlignment(SwingConstants.RIGHT);
        lbl_TotalInterestReceived_Amt.setFont(new Font("Sans Serif", Font.BOLD, 15));
        lbl_TotalPrincipalReceived_Amt.setForeground(new Color(0, 100, 0));
        lbl_TotalPrincipalReceived_Amt.setHorizontalAlignment(SwingConstants.RIGHT);
        lbl_TotalPrincipalReceived_Amt.setFont(new Font("Sans Serif", Font.BOLD, 15));
        btnToolsTipText();
    }
    /**
     * Gives each toolbar button a tooltip, because the buttons carry icons but no text.
     */
    public void btnToolsTipText() {
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");

        // Turning off the border, the fill, the focus ring and opacity leaves only the icon
        // painted on the PanelAcHead background.
        btnExport.setBorderPainted(false);
        btnExport.setContentAreaFilled(false);
        btnExport.setFocusPainted(false);
        btnExport.setOpaque(false);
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
     * One instance is attached to each date picker and to the type combo. It ignores the event's
     * contents and reruns the whole query with the current values of all the filters.
     */
    class dateReports_ActionListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            GoldLoan_Intrst_Reports();
        }
    }
   
    /**
     * Queries the view with the four filters and rebuilds the table. Each row gets a serial number
     * and a running balance, and the method sums seven amounts into the total labels. Any
     * exception thrown inside is caught at the end and shown in a dialog, so callers never see it.
     */
    private void GoldLoan_Intrst_Reports(){
         try {
             // yyyy-MM-dd is zero-padded with the year first, matching the style 23 text the SQL
             // builds from LoanDate, so plain string comparison gives date order. If getDate()
             // returns null, format throws before the connection is touched.
             SimpleDateFormat sql_dF=new SimpleDateFormat("yyyy-MM-dd"); 
             String FromDate=sql_dF.format(dtp_report_From.getDate());
           String ToDate=sql_dF.format(dtp_report_To.getDate());
    String Type=(String) cbo_BillType.getSelectedItem();
    System.out.println("selectedType"+Type);
            // Every run opens a new DbConn, including each keystroke in the customer box, and
            // closes the one the run before opened, with its statement and result set.
            if(con!=null)
                con.connection.close();
            con=new DbConn();
            // The customer box text reaches parameter 1 through str. strSearch is cleared
            // afterwards and is not read again.
            String strSearch="";
            StringBuilder str = new StringBuilder();
            strSearch = (txt_CustomerName.getText());
            str.append(strSearch);
            strSearch = "";
           
                    // CONVERT style 105 reads LoanDate as dd-mm-yyyy, and style 23 turns it back
                    // into yyyy-mm-dd text, which BETWEEN compares with the bound dates including
                    // both ends. The rows are sorted by ReceiptNo first, and that order fixes how
                    // the running balance builds up.
                    sql = "select * from vw_Goldloan_Intrst_Reports_view "
                        + " where Customer like ? "
                        + " and  CONVERT(VARCHAR(10), CONVERT(date, LoanDate, 105), 23) "
                        + " Between  ? and  ?"
                        + " and Type like ?"
                        + " order by ReceiptNo,CONVERT(VARCHAR(10), CONVERT(date, LoanDate, 105), 23) ";
            
             System.out.println("GoldLoan_Intrst_Reports = "+sql);
             // Every value is bound through a parameter. A quote typed in the customer box
             // therefore cannot end the SQL string, but % and _ typed there still act as LIKE
             // wildcards.
             PreparedStatement ps = con.connection.prepareStatement(sql);
             // An empty customer box gives "%%", which matches every customer value except NULL.
             // Typing "ram" gives "%ram%", which matches any customer containing those letters.
             ps.setString(1, "%" + str + "%");
             ps.setString(2, FromDate);
             ps.setString(3, ToDate);
             // The LIKE with % on both sides also matches any Type value that merely contains
             // "Voucher" or "Receipt".
             ps.setString(4, "%" + Type + "%");
             ResultSet rs = ps.executeQuery();
             // The cast depends on the DefaultTableModel set in initComponents. Replacing that
             // model with another TableModel class would make this line throw.
             DefaultTableModel dm=(DefaultTableModel )tbl_GoldLoan_Interest_Reports.getModel();
             int tbl_rowCount = dm.getRowCount();
                dm.getColumnCount();
                // Removing from the last row down keeps the indices still to be removed valid. On
                // the first run this clears the four empty placeholder rows from initComponents.
                for (int i = tbl_rowCount -1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            // cols counts the columns the view returns, not the 17 columns of the table model. It
            // only controls how many times the inner loop below repeats.
            int cols=md.getColumnCount();
            int rowSlno=1;
            Vector row;
           new Vector(cols);
             // The totals start at zero on every run, so a query with no rows leaves an empty
             // table and writes "0.00" into every total label.
             double add = 0;
             double Balance = 0;
             double Given = 0;
             double Received = 0;
             double add2 = 0;
             double InterestAmt = 0;
             double TotalPrincipal = 0;
             double totalInsurance = 0;
             double totalStationary = 0;
            while(rs.next()){
                row = new Vector(cols);
               row.addElement(rowSlno);
            // Double.parseDouble throws on a NULL or non-numeric value in any of these columns. The
            // catch at the end of the method then shows the message. Rows already added stay in
            // the table, and the total labels keep their previous text.
            Given += Double.parseDouble(rs.getString("Given"));//total given
            Received += Double.parseDouble(rs.getString("Received"));//total received
            // For each row, add = Given + InterestAmt − Received. With Given 1000, Interest 20 and
            // Received 0, add is 1020. A later row with Given 0, Interest 15 and Received 100
            // gives add = −85.
            add = (Double.parseDouble(rs.getString("Given"))+Double.parseDouble(rs.getString("InterestAmt")))-Double.parseDouble(rs.getString("Received"));//given plus interest minus received
            // add2 is the part of the receipt not taken by interest. For the two rows above it is
            // −20 and then 85, so TotalPrincipal ends at 65.
            add2 = Double.parseDouble(rs.getString("Received"))-Double.parseDouble(rs.getString("InterestAmt"));//received minus interest
            TotalPrincipal += add2;
            // Balance must take add here before the next line reuses add for the interest. For the
            // example rows, Balance goes 1020 and then 935.
            Balance+=add;//cumulative 
            // From here on, add holds only this row's interest, which is added into InterestAmt.
            add= Double.parseDouble(rs.getString("InterestAmt"));//interest total
            InterestAmt+= add;
           totalInsurance += Double.parseDouble(rs.getString("Insurance"));
           System.out.println("totalInsurance///////////////////////"+totalInsurance);
            totalStationary += Double.parseDouble(rs.getString("Stationary"));
            // Each pass appends the same 16 values after the serial number.
            // DefaultTableModel.addRow cuts a row down to the model's 17 columns, so the row shows
            // the serial number followed by the first pass's values, in header order from Date to
            // Stationary.
            for(int i=1;i<=cols;i++){
                    row.addElement(rs.getString("LoanDate"));
                    row.addElement(rs.getString("LoanNo"));
                    row.addElement(rs.getString("RegCode"));
                    row.addElement(rs.getString("Customer"));
                    row.addElement(rs.getString("ReceiptNo"));
                     row.addElement(rs.getString("Weight"));
                     row.addElement(rs.getString("RateGrms"));
                     row.addElement(rs.getString("Received"));
                     row.addElement(rs.getString("InterestAmt"));
                     row.addElement(rs.getString("PaidPrincipal"));
                     row.addElement(rs.getString("IntrstFrom"));
                     row.addElement(rs.getString("IntrstTo"));
                     // Column 13 shows Balance as it stands after this row. Any change to the
                     // ORDER BY or to the filters therefore changes the figures shown in
                     // earlier-looking rows.
                     row.addElement(df.format(Balance));
                     row.addElement(rs.getString("Type"));
                     row.addElement(rs.getString("Insurance"));
                     row.addElement(rs.getString("Stationary"));
            }
            
           
            // The row is added only after all the sums for it succeed. A parse failure in this row
            // leaves it out while keeping the rows added before it.
            dm.addRow(row);
            rowSlno++;
            }
            
            // The labels are written once, after the loop. Totals therefore appear only when every
            // row has been read and parsed.
            lbl_TotalGiven_Amt.setText(df.format(Given));
            lbl_TotalBalance_Amt.setText(df.format(Balance));
            lbl_TotalReceived_Amt.setText(df.format(Received));
            lbl_TotalPrincipalReceived_Amt.setText(df.format(TotalPrincipal));
            lbl_TotalInterestReceived_Amt.setText(df.format(InterestAmt));
            lbl_TotalInsurance_Amt.setText(df.format(totalInsurance));
            lbl_TotalStationary_Amt1.setText(df.format(totalStationary));
              // The table styling and column settings are applied again on every run, not once at
              // build time. They also run when the query returns no rows.
              jScrollPane1.getViewport().setBackground(InfineLib_2.light_blue);
        jScrollPane1.setBorder(new LineBorder(Color.blue, 1));
        tbl_GoldLoan_Interest_Reports.getTableHeader().setBackground(InfineLib_2.light_blue);
        tbl_GoldLoan_Interest_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        InfineLib_2.setNewTableHead(tbl_GoldLoan_Interest_Reports);
        InfineLib_2.HeaderRenderer_Align(tbl_GoldLoan_Interest_Reports);
        tbl_GoldLoan_Interest_Reports.setRowHeight(20);
        tbl_GoldLoan_Interest_Reports.setFont(new Font("Sans Serif", Font.PLAIN, 15));
        // These indices follow the model header order: 5 to 9 are Receipt No through Interest, 10
        // and 11 are Paid Principal and Intrst From, 12 is Intrst To, and 13 to 15 are Cumulative
        // Balance, Type and Insurance. Column 16, Stationary, gets no alignment call here.
        InfineLib_2.tbl_Align_Column_Right(tbl_GoldLoan_Interest_Reports, 5);
        InfineLib_2.tbl_Align_Column_Right(tbl_GoldLoan_Interest_Reports, 6);
         InfineLib_2.tbl_Align_Column_Right(tbl_GoldLoan_Interest_Reports, 7);
        
         InfineLib_2.tbl_Align_Column_Right(tbl_GoldLoan_Interest_Reports,8);
        InfineLib_2.tbl_Align_Column_Right(tbl_GoldLoan_Interest_Reports,9);
        
        InfineLib_2.tbl_Align_Column_Center(tbl_GoldLoan_Interest_Reports,10);
        InfineLib_2.tbl_Align_Column_Center(tbl_GoldLoan_Interest_Reports,11);
        InfineLib_2.tbl_Align_Column_Right(tbl_GoldLoan_Interest_Reports,12);
        InfineLib_2.tbl_Align_Column_Center(tbl_GoldLoan_Interest_Reports,13);
        InfineLib_2.tbl_Align_Column_Center(tbl_GoldLoan_Interest_Reports,14);
        InfineLib_2.tbl_Align_Column_Center(tbl_GoldLoan_Interest_Reports,15);
        
         // Each minimum and maximum pair caps how far a column can stretch. Column 4, Customer,
         // gets the widest range, 100 to 300.
         tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(0).setMinWidth(40);
         tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(0).setMaxWidth(60);
         tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(1).setMinWidth(80);
         tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(1).setMaxWidth(100);
        tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(2).setMinWidth(80);
        tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(2).setMaxWidth(100);
       tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(3).setMinWidth(80);
       tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(3).setMaxWidth(100);
        tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(4).setMinWidth(100);
        tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(4).setMaxWidth(300);
         tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(5).setMinWidth(80);
        tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(5).setMaxWidth(100);
         tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(6).setMinWidth(80);
        tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(6).setMaxWidth(100);
         tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(7).setMinWidth(80);
        tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(7).setMaxWidth(100);
         tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(8).setMinWidth(80);
        tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(8).setMaxWidth(100);
         tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(9).setMinWidth(80);
         tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(9).setMaxWidth(100);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(10).setMinWidth(80);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(10).setMaxWidth(150);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(11).setMinWidth(80);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(11).setMaxWidth(100);
           // A minimum and maximum width of 0 takes column 12, Intrst To, out of sight. Its values
           // stay in the model.
           tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(12).setMinWidth(0);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(12).setMaxWidth(0);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(13).setMinWidth(80);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(13).setMaxWidth(200);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(14).setMinWidth(80);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(14).setMaxWidth(200);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(15).setMinWidth(80);
          tbl_GoldLoan_Interest_Reports.getColumnModel().getColumn(15).setMaxWidth(200);
            
        } catch (Exception ex) {
            // Whether the run fails here or finishes normally, its connection stays open in con
            // until the next run closes it.
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }  
        
        
    }
    /**
     * Builds and lays out every widget and wires the generated event handlers. The constructor
     * then restyles many of these widgets in Style_Form, so colours set here are often replaced.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PanelAcHead = new JPanel();
        btnReset = new JButton();
        btnPrint = new JButton();
        btnExport = new JButton();
        jScrollPane1 = new JScrollPane();
        tbl_GoldLoan_Interest_Reports = new JTable();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        lbl_TotalGiven = new JLabel();
        lbl_TotalGiven_Amt = new JLabel();
        lbl_TotalReceived = new JLabel();
        lbl_TotalReceived_Amt = new JLabel();
        jPanel3 = new JPanel();
        lbl_TotalInterestReceived = new JLabel();
        lbl_TotalPrincipalReceived = new JLabel();
        lbl_TotalInterestReceived_Amt = new JLabel();
        lbl_TotalPrincipalReceived_Amt = new JLabel();
        jPanel4 = new JPanel();
        lbl_TotalBalance = new JLabel();
        lbl_TotalBalance_Amt = new JLabel();
        jPanel5 = new JPanel();
        lb_CustomerName = new JLabel();
        txt_CustomerName = new JTextField();
        jLabel1 = new JLabel();
        cbo_BillType = new JComboBox<>();
        jPanel6 = new JPanel();
        lb_FromDate = new JLabel();
        dtp_report_From = new JXDatePicker();
        lb_ToDate = new JLabel();
        dtp_report_To = new JXDatePicker();
        jPanel7 = new JPanel();
        lbl_TotalInsurance = new JLabel();
        lbl_TotalInsurance_Amt = new JLabel();
        lbl_TotalStationary = new JLabel();
        lbl_TotalStationary_Amt = new JLabel();
        lbl_TotalStationary_Amt1 = new JLabel();

        setForeground(new Color(185, 216, 243));
        setAlignmentX(0.0F);
        setAlignmentY(0.0F);

        // The white set here is replaced by light_blue in Style_Form.
        PanelAcHead.setBackground(new Color(255, 255, 255));
        PanelAcHead.setMaximumSize(new Dimension(32767, 32));
        PanelAcHead.setMinimumSize(new Dimension(0, 32));
        PanelAcHead.setName("");

        // If an icon resource is missing, getResource returns null and building the ImageIcon
        // throws, which stops the panel from being constructed.
        btnReset.setIcon(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        // A mouse click fires both this mouseClicked handler and the action handler below, so a
        // click runs the query twice. Pressing the button from the keyboard fires only the action
        // handler.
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

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        // The Print button starts disabled, and no code in this class enables it.
        btnPrint.setEnabled(false);
        btnPrint.setMaximumSize(new Dimension(75, 23));
        btnPrint.setMinimumSize(new Dimension(75, 23));
        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        btnExport.setIcon(new ImageIcon(getClass().getResource("/Images/export3030.png"))); // NOI18N
        btnExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });

        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        // The leading container gap can grow without limit, which pushes the three buttons to the
        // right edge with a 24-pixel gap after Export.
        PanelAcHeadLayout.setHorizontalGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(PanelAcHeadLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addGap(24, 24, 24))
        );
        PanelAcHeadLayout.setVerticalGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
        );

        tbl_GoldLoan_Interest_Reports.setBackground(new Color(240, 240, 240));
        // The four rows of nulls are placeholders that the first report run removes. The 17 header
        // names set the column count that GoldLoan_Intrst_Reports fills and aligns by index.
        tbl_GoldLoan_Interest_Reports.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "SlNo", "Date", "Loan No", "Reg Code", "Customer", "Receipt No", "Weight", "Rate Grms", "Received", "Interest", "Paid Principal", "Intrst From", "Intrst To", "Cumulative Balance", "Type", "Insurance", "Stationary"
            }
        ) {
            // Every column is marked read-only, so the user cannot edit any cell in the report.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false
            };

            // The column index is used directly as an index into canEdit, which has one entry for
            // each of the 17 headers.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(tbl_GoldLoan_Interest_Reports);

        // These placeholder label texts are visible only until the first successful run replaces
        // them.
        lbl_TotalGiven.setText("Total Given :");

        lbl_TotalGiven_Amt.setText("total given");

        lbl_TotalReceived.setText("Total Received :");

        lbl_TotalReceived_Amt.setText("Total received");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Captions sit in a trailing-aligned group and amounts in a leading-aligned group, so each
        // caption lines up against its amount.
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(lbl_TotalReceived, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbl_TotalGiven, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(lbl_TotalReceived_Amt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbl_TotalGiven_Amt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_TotalGiven)
                    .addComponent(lbl_TotalGiven_Amt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_TotalReceived)
                    .addComponent(lbl_TotalReceived_Amt)))
        );

        lbl_TotalInterestReceived.setText(" Total Interest Received:");

        lbl_TotalPrincipalReceived.setText(" Total Princpl Received  :");

        lbl_TotalInterestReceived_Amt.setText("interest total");

        lbl_TotalPrincipalReceived_Amt.setText("principal received total");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(lbl_TotalPrincipalReceived, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbl_TotalInterestReceived, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(lbl_TotalInterestReceived_Amt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbl_TotalPrincipalReceived_Amt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_TotalInterestReceived)
                    .addComponent(lbl_TotalInterestReceived_Amt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_TotalPrincipalReceived)
                    .addComponent(lbl_TotalPrincipalReceived_Amt))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        lbl_TotalBalance.setText("Total Balance :");

        lbl_TotalBalance_Amt.setText("totalbalance");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // The balance amount has a fixed preferred width of 160, so long totals have that much
        // space before the layout clips them.
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbl_TotalBalance, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbl_TotalBalance_Amt, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_TotalBalance, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_TotalBalance_Amt))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        lb_CustomerName.setText("Customer Name:");

        // The generated action handler for Enter does nothing. The search runs from the key
        // listener below.
        txt_CustomerName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_CustomerNameActionPerformed(evt);
            }
        });
        // Every key release reruns the whole query, including releases of arrow or shift keys that
        // do not change the text.
        txt_CustomerName.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_CustomerNameKeyReleased(evt);
            }
        });

        jLabel1.setText("Select Type");

        cbo_BillType.setToolTipText("");
        // The item and action handlers wired here are empty. The type combo refreshes the report
        // through the dateReports_ActionListener added in the constructor.
        cbo_BillType.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbo_BillTypeItemStateChanged(evt);
            }
        });
        cbo_BillType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbo_BillTypeActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // jPanel5 holds the customer filter and the type selector in one column. The combo
        // stretches to the column width and the text box is fixed at 200.
        jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbo_BillType, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lb_CustomerName, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_CustomerName, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel1))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lb_CustomerName)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_CustomerName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(cbo_BillType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(17, 17, 17))
        );

        lb_FromDate.setText("From Date:");

        // The generated picker handlers do nothing. The picker reruns the report through the
        // separate listener added in the constructor.
        dtp_report_From.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dtp_report_FromActionPerformed(evt);
            }
        });

        lb_ToDate.setText("To Date:");

        dtp_report_To.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dtp_report_ToActionPerformed(evt);
            }
        });

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        // jPanel6 stacks the two date captions and pickers in a single column, each 150 wide.
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lb_FromDate, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dtp_report_From, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lb_ToDate, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dtp_report_To, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lb_FromDate)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dtp_report_From, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(lb_ToDate)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dtp_report_To, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        lbl_TotalInsurance.setText("Total Insurance :");

        lbl_TotalInsurance_Amt.setText("insurance");

        lbl_TotalStationary.setText("Total Stationary :");

        // This is the stationary amount label. Its starting text is replaced by the stationary
        // total on the first successful run.
        lbl_TotalStationary_Amt1.setText("insurance");

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        // lbl_TotalStationary_Amt keeps a fixed 150-pixel slot after the amounts but is given no
        // text here or elsewhere in this class.
        jPanel7Layout.setHorizontalGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap(27, Short.MAX_VALUE)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(lbl_TotalStationary, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbl_TotalInsurance, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(lbl_TotalInsurance_Amt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbl_TotalStationary_Amt1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbl_TotalStationary_Amt, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
        );
        jPanel7Layout.setVerticalGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_TotalInsurance)
                    .addComponent(lbl_TotalInsurance_Amt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_TotalStationary)
                    .addComponent(lbl_TotalStationary_Amt)
                    .addComponent(lbl_TotalStationary_Amt1))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // jPanel1 lays the filter panels and total panels side by side from left to right:
        // customer and type, dates, insurance and stationary over given and received, then
        // interest and principal over balance.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(227, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                .addGap(26, 26, 26))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The toolbar and filter strip take their preferred heights, and the table's scroll pane
        // takes the remaining height, starting from 217.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 217, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Any exception here is dropped, although btnResetActionPerformed already catches and shows
     * its own errors.
     */
    private void btnResetMouseClicked(MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
                        btnResetActionPerformed(null);
                } catch (Exception e) {
                }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Reset does not clear the customer text, the dates or the type. It reruns the query with
     * whatever they currently hold.
     */
    private void btnResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            GoldLoan_Intrst_Reports();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,e.getMessage());
            
        }
    }//GEN-LAST:event_btnResetActionPerformed

    private void btnPrintActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
    }//GEN-LAST:event_btnPrintActionPerformed

    /**
     * Sends the table as it currently stands to Global_2.Export_to_Excel under the name
     * "Reports.xls". Errors are printed and also shown in a dialog.
     */
    private void btnExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        try {
            Global_2.Export_to_Excel(tbl_GoldLoan_Interest_Reports, "Reports.xls");
                } catch (Exception e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(this, e.getMessage());
                }
    }//GEN-LAST:event_btnExportActionPerformed

    /**
     * These generated handlers are empty. Date and type changes reach the report only through
     * dateReports_ActionListener.
     */
    private void dtp_report_ToActionPerformed(ActionEvent evt) {//GEN-FIRST:event_dtp_report_ToActionPerformed
        
    }//GEN-LAST:event_dtp_report_ToActionPerformed

    private void dtp_report_FromActionPerformed(ActionEvent evt) {//GEN-FIRST:event_dtp_report_FromActionPerformed
        
    }//GEN-LAST:event_dtp_report_FromActionPerformed

    private void cbo_BillTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbo_BillTypeActionPerformed
       
    }//GEN-LAST:event_cbo_BillTypeActionPerformed

    private void cbo_BillTypeItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cbo_BillTypeItemStateChanged
      
    }//GEN-LAST:event_cbo_BillTypeItemStateChanged

    /**
     * The query runs in full on each key release, so the table follows the customer text as it is
     * typed.
     */
    private void txt_CustomerNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_CustomerNameKeyReleased
        try {
            GoldLoan_Intrst_Reports();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }//GEN-LAST:event_txt_CustomerNameKeyReleased

    private void txt_CustomerNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_CustomerNameActionPerformed
        
    }//GEN-LAST:event_txt_CustomerNameActionPerformed
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        
        try {
            JFrame frm=new JFrame();
            frm.add(new GoldLoan_Interest_Reports_pnl());
            frm.setSize(1000, 690);
            frm.setVisible(true);
        } catch (Exception ex) {
           JOptionPane.showMessageDialog(null,ex.getMessage());
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel PanelAcHead;
    private JButton btnExport;
    private JButton btnPrint;
    private JButton btnReset;
    /**
     * Holds only the two Strings added in the constructor, which GoldLoan_Intrst_Reports casts to
     * String.
     */
    private JComboBox cbo_BillType;
    private JXDatePicker dtp_report_From;
    private JXDatePicker dtp_report_To;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JScrollPane jScrollPane1;
    private JLabel lb_CustomerName;
    private JLabel lb_FromDate;
    private JLabel lb_ToDate;
    private JLabel lbl_TotalBalance;
    private JLabel lbl_TotalBalance_Amt;
    private JLabel lbl_TotalGiven;
    private JLabel lbl_TotalGiven_Amt;
    private JLabel lbl_TotalInsurance;
    private JLabel lbl_TotalInsurance_Amt;
    private JLabel lbl_TotalInterestReceived;
    private JLabel lbl_TotalInterestReceived_Amt;
    private JLabel lbl_TotalPrincipalReceived;
    private JLabel lbl_TotalPrincipalReceived_Amt;
    private JLabel lbl_TotalReceived;
    private JLabel lbl_TotalReceived_Amt;
    private JLabel lbl_TotalStationary;
    /**
     * Shares the stationary row in jPanel7 with lbl_TotalStationary_Amt1, but no total is ever
     * written to it.
     */
    private JLabel lbl_TotalStationary_Amt;
    /**
     * This label receives the formatted stationary total from GoldLoan_Intrst_Reports.
     */
    private JLabel lbl_TotalStationary_Amt1;
    private JTable tbl_GoldLoan_Interest_Reports;
    private JTextField txt_CustomerName;
    // End of variables declaration//GEN-END:variables
}
