/*
 * Records repayments against registered loans and lists the receipts already taken, in one Swing
 * panel with an entry tab and a reports tab. Picking a loan (set_LoanNo_Field) or a saved receipt
 * (set_ReceiptNo_Field) fills the form. calculateLoanReceiptDetails then finds the balance the
 * receipt starts from and the day interest counts from, and adds up slab interest for the days
 * elapsed. updateRemainingBalance splits the typed payment into that interest and the principal it
 * removes. SaveReceipt validates, inserts or updates one L_Loan_Receipt row, copies its closed
 * flag to L_LoanReg, prints and resets, while isDataLoading, isEditMode, currentPreviousBalance
 * and the hidden txt_LoanId and txt_ReceiptId fields carry the state every step reads.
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
import java.awt.Font;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import javax.swing.GroupLayout.Alignment;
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
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.prompt.PromptSupport;

/**
 * Every instance reads connection, company, user and year values from Global_2 statics and
 * registers a key dispatcher with the current KeyboardFocusManager. Global_2 must therefore be
 * filled before the panel is built, and the shortcuts stay active for the whole application, not
 * only while this panel has focus.
 */
public class Loan_Receipt_Pnl extends JPanel {

    /**
     * Gives at least one integer digit and exactly two decimals. Amounts are first rounded to
     * whole numbers with Math.round, so a computed interest of 172.60 becomes 173 and shows as
     * "173.00", while a stored 0.5 shows as "0.50".
     */
    DecimalFormat df = new DecimalFormat("##########0.00");
    /**
     * Shared by every method that reads LoanDate and ReceiptDate as text, so those columns must
     * come back in dd/MM/yyyy form. Any other layout throws a ParseException, which each caller
     * catches and reports.
     */
    SimpleDateFormat dtpformat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Queries built as plain strings run on con.stmt, while prepare and
     * calculateLoanReceiptDetails open their own statements on the same connection.
     */
    DbConn con;
    Color light_blue = Global_2.light_blue;
    /**
     * SaveReceipt and delete_LoanRcpt fill these from the form just before their SQL runs, and
     * they keep the last action's values afterwards.
     */
    String sql, sql1, sql2, LoanId, ReceiptNo, ReceiptDate, PaymentMode, 
            ReceiptId,CustomerId;
    int rowCount = 0;
    String SchemeName,PaymentAmt,totalPendingAmt,pendingAmt,
            TotalPendingAmt,PendingAmt,PrevBalAmt,LoanAmount,InterestAmount,Balance, 
            LoanNo,RegCode,PrincipleAmt, LoanRegDate;
    /**
     * Set by the key dispatcher when a modifier goes down. Every key release clears all three at
     * once, whichever key was released.
     */
    boolean ctrl, alt, shift;
    String keyHit;
    float balance = 0.0f;
    float penalityAmt = 0.0f;
    /**
     * Balance the current receipt is measured against. For a new receipt
     * calculateLoanReceiptDetails sets it from the latest saved balance, or from the loan amount
     * when no receipt exists. For an edited receipt set_ReceiptNo_Field sets it from the stored
     * LoanAmount. updateRemainingBalance falls back to it when the previous-balance label parses
     * to zero or less, and resets put it back to 0.
     */
    private double currentPreviousBalance = 0.0; 
    /**
     * True while code fills fields in bulk. The payment DocumentListener, the receipt-date
     * handler, calculateLoanReceiptDetails and updateRemainingBalance all return at once, so
     * half-filled values never trigger a recalculation or a query. Whoever sets it must clear it
     * in a finally block, as Refresh_Receipt and set_ReceiptNo_Field do, or recalculation stays
     * off.
     */
    private boolean isDataLoading = false;
    /**
     * True from the moment set_ReceiptNo_Field loads a saved receipt until a loan is picked, a
     * save finishes or the form is reset. Together with a non-empty txt_ReceiptId it makes
     * calculateLoanReceiptDetails keep currentPreviousBalance instead of reading the latest saved
     * balance.
     */
    private boolean isEditMode = false;
    
    
    /**
     * Order matters here. Connection settings go into InfineLib_2 before DbConn is created, and
     * the components exist only after initComponents. Only then do the setup calls run; each of
     * them uses the components, and most of them query the database.
     */
    public Loan_Receipt_Pnl() {
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();
        initComponents();
        // The hidden fields still carry keys between methods. txt_LoanId and txt_ReceiptId in
        // particular decide which loan is calculated and whether SaveReceipt inserts or updates.
        txt_ReceiptId.setVisible(false);
        txt_LoanId.setVisible(false);
        txt_CustomerId.setVisible(false);
        txt_LoanSchemeId.setVisible(false);
        txt_rpt_CustCode.setVisible(false);
        txt_rpt_LoanNo.setVisible(false);
        // The receipt number stays read-only until Edit is pressed. Interest, principal and
        // balance are always computed, never typed.
        txt_ReceiptNo.setEditable(false);
        txt_InterestAmount.setEditable(false);
        txt_PrincipalAmount.setEditable(false);
        txt_Balance.setEditable(false);

        // Each setDate fires the property-change handlers wired in initComponents. The
        // receipt-date handler runs calculateLoanReceiptDetails, which finds no loan id and zeroes
        // the amounts; the From and To handlers reload the reports table.
        dtp_L_ReceiptDate.setDate(Calendar.getInstance().getTime());
        dtp_L_ReceiptDate.setFormats(new SimpleDateFormat("dd/MM/yyyy"));
        dtp_From.setDate(Calendar.getInstance().getTime());
        dtp_From.setFormats(new SimpleDateFormat("dd/MM/yyyy"));
        dtp_To.setDate(Calendar.getInstance().getTime());
        dtp_To.setFormats(new SimpleDateFormat("dd/MM/yyyy"));


        // Deferred to a later turn of the event queue so it runs after the constructor returns,
        // when the panel can already be in a window and the focus request can take effect.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                txt_LoanNo.requestFocusInWindow();
            }
        });
        
        btnToolsTipText();
        place_holder();
        tool_tip();
        // Proposes MAX(ReceiptNo) + 1 as the number of the next receipt.
        set_ReceiptNO();
        loadcombo_PaymentType();
        // Runs the report with today as both the From and the To date, so the reports tab starts
        // with only today's receipts.
        Loan_Receipt_Reports();
        // An empty loan number lists every receipt of the company in the transactions table. The
        // reset two lines later replaces that listing with one empty row.
        Loan_Receipt_Customer_Reports("");
        keyfun();
        Refresh_Receipt();
        // Puts the toolbar into new-receipt state (Edit enabled, Delete and Print disabled), which
        // SaveReceipt reads to choose an insert.
        btnResetActionPerformed(null);
        Text_Style();
        // Header styling is applied after the table exists; the report methods apply it again each
        // time they rebuild the columns.
        InfineLib_2.setNewTableHead(tbl_LoanReceipt_);
        InfineLib_2.HeaderRenderer_Align(tbl_LoanReceipt_);

        // The dispatcher sees key events before the focused component does. It always returns
        // false, so every key still reaches its normal target after a shortcut has run.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
            @Override
            public boolean dispatchKeyEvent(KeyEvent ke) {
                 // Logs every key event, including typed events, whose key code is 0.
                 System.out.println("ke.getKeyCode()" + ke.getKeyCode());
                if (ke.getID() == KeyEvent.KEY_PRESSED) {
 
                    if (ke.getKeyCode() == KeyEvent.VK_CONTROL) {
                        ctrl = true;
                    } else if (ke.getKeyCode() == KeyEvent.VK_SHIFT) {
                        shift = true;
                    } else if (ke.getKeyCode() == KeyEvent.VK_ALT) {
                        alt = true;
                    } else {
                        keyHit = (KeyEvent.getKeyText(ke.getKeyCode()));
                    }

                    // Ctrl+E, Ctrl+R, Ctrl+S and Ctrl+P call the same methods as the Edit, Reset,
                    // Save and Print buttons. ctrl is true only if the Ctrl press arrived before
                    // the letter's press and no key was released in between.
                    if (ctrl && ke.getKeyCode() == KeyEvent.VK_E) {
                         btnEditActionPerformed(null);
                    }

                    if (ctrl && ke.getKeyCode() == KeyEvent.VK_R) {
                         btnResetActionPerformed(null);
                    }
                    if (ctrl && ke.getKeyCode() == KeyEvent.VK_S) {
                         SaveReceipt();
                    }
                       
                    if (ctrl && ke.getKeyCode() == KeyEvent.VK_DELETE || ke.getKeyCode() == KeyEvent.VK_D) {
                        if (ctrl) {
                            if (!btnEdit.isEnabled()) {
                                return false;
                            }
                        }
                    }
                    if (ctrl && ke.getKeyCode() == KeyEvent.VK_P) {
                         btnPrintActionPerformed(null);
                    }
                    
                     // Escape pressed anywhere in the application asks to end the whole program
                     // through System.exit, not just to close this panel.
                     if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Exit ?", "Exit", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        if (Update_response == JOptionPane.YES_OPTION) {
                            System.exit(0);
                        }
                    }
                } else if (ke.getID() == KeyEvent.KEY_RELEASED) {
                    // Any key release clears all three flags, whichever key was let go.
                    ctrl = false;
                    alt = false;
                    shift = false;
                } else if (ke.getID() == KeyEvent.KEY_TYPED) {
                }
                return false;
            }
        });
        // Update display when PaymentAmount changes
        txt_PaymentAmount.getDocument().addDocumentListener(new DocumentListener() {
            // Every change to the payment text recomputes principal and balance unless a bulk load
            // is running, including a setText from code. setText fires a removal and an insertion,
            // so one programmatic change recalculates twice. This cannot loop, because
            // updateRemainingBalance writes only the principal and balance fields, never the
            // payment.
            @Override
            public void insertUpdate(DocumentEvent e) { if(isDataLoading) return; updateRemainingBalance(); }
            @Override
            public void removeUpdate(DocumentEvent e) { if(isDataLoading) return; updateRemainingBalance(); }
            @Override
            public void changedUpdate(DocumentEvent e) { if(isDataLoading) return; updateRemainingBalance(); }
        });

    
    }
    
    /**
     * Chains Enter from field to field: Loan No to payment mode (with its list opened), payment
     * mode to payment amount (selected for overtyping), and payment amount to the Save button. It
     * moves focus only and saves nothing.
     */
    private void keyfun(){
        txt_LoanNo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // txt_LoanNoKeyPressed is also wired in initComponents, so one Enter can reach it
                // twice. Its early return when txt_LoanId is already filled limits the second call
                // to a focus change. An empty Loan No does not advance focus from this listener.
                if (e.getKeyCode() == KeyEvent.VK_ENTER && !txt_LoanNo.getText().trim().isEmpty()) {
                    txt_LoanNoKeyPressed(e);
                    cbo_PaymentMode.requestFocus();
                    cbo_PaymentMode.showPopup();

                }
            }
        });

         cbo_PaymentMode.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // selectAll lets the next keystrokes replace the "0.00" left by a reset
                    // instead of appending to it.
                    txt_PaymentAmount.requestFocus();
                    txt_PaymentAmount.selectAll();
                
                }
            }
        });

        txt_PaymentAmount.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Focus moves to Save only once some amount text exists. The amount itself is
                // validated when SaveReceipt runs.
                if (e.getKeyCode() == KeyEvent.VK_ENTER && !txt_PaymentAmount.getText().trim().isEmpty()) {
                    btnSave.requestFocus();
                }
             }
        });
    }
    
    /**
     * The tool tips use HTML so that Save, Delete and Edit show in colour. The five toolbar
     * buttons are drawn as bare icons, without border, fill or focus ring.
     */
    private void btnToolsTipText() {
        btnSave.setToolTipText("<html><b><font color=" + "green" + ">Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=" + "red" + ">Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=" + "blue" + ">Edit</font></b></html>");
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
     * Applies the shared light_blue from Global_2 to both tables' headers and viewports and to
     * every sub-panel. It also rounds the borders of the input fields and right-aligns the four
     * amount fields.
     */
    private void Text_Style() {
        tbl_LoanReceipt_.getTableHeader().setBackground(light_blue);
        tbl_LoanReceipt_.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        jScrollPane2.getViewport().setBackground(light_blue);
        jScrollPane2.setBorder(new LineBorder(Color.WHITE, 1));
        
        tbl_Receipt_Reports.getTableHeader().setBackground(light_blue);
        tbl_Receipt_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        jScrollPane3.getViewport().setBackground(light_blue);
        jScrollPane3.setBorder(new LineBorder(Color.WHITE, 1));

        txt_Balance.setBorder(new RoundedCornerBorder());
        txt_CustomerCode.setBorder(new RoundedCornerBorder());
        txt_CustomerName.setBorder(new RoundedCornerBorder());
        txt_SchemeName.setBorder(new RoundedCornerBorder());
        txt_PrincipalAmount.setBorder(new RoundedCornerBorder());
        txt_InterestAmount.setBorder(new RoundedCornerBorder());
        txt_LoanId.setBorder(new RoundedCornerBorder());
        txt_PaymentAmount.setBorder(new RoundedCornerBorder());
        txt_ReceiptId.setBorder(new RoundedCornerBorder());
        txt_ReceiptNo.setBorder(new RoundedCornerBorder());
        txt_LoanNo.setBorder(new RoundedCornerBorder());
        txt_RegCode.setBorder(new RoundedCornerBorder());
        txt_Rpt_RegCode.setBorder(new RoundedCornerBorder());
        txt_Rpt_CustName.setBorder(new RoundedCornerBorder());
        txt_Rpt_SchemeName.setBorder(new RoundedCornerBorder());
        txt_rpt_CustomerCode.setBorder(new RoundedCornerBorder());
        txt_rpt_SchemeCode.setBorder(new RoundedCornerBorder());

        txt_PrincipalAmount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txt_InterestAmount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txt_PaymentAmount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txt_Balance.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        PanelAcHead.setBackground(light_blue);
        jPanel1.setBackground(light_blue);
        jPanel2.setBackground(light_blue);
        jPanel5.setBackground(light_blue);
        jPanel6.setBackground(light_blue);
        jPanel7.setBackground(light_blue);
        jPanel8.setBackground(light_blue);
        jPanel9.setBackground(light_blue);
        lbl_Previousblnce.setBackground(light_blue);
        jPanel12.setBackground(light_blue);
        jPanel13.setBackground(light_blue);
        jPanel14.setBackground(light_blue);
        jPanel2.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel7.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel8.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel9.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        lbl_Previousblnce.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel12.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel13.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

    }

    /**
     * Hints for the fields whose Enter key opens a search dialog.
     */
    private void tool_tip() {

        txt_CustomerCode.setToolTipText("Press Enter key for searching...!");
        txt_CustomerName.setToolTipText("Press Enter key for searching...!");
        txt_SchemeName.setToolTipText("Press Enter key for searching...!");
        txt_LoanNo.setToolTipText("Press Enter for searching...!");

    }

    /**
     * PromptSupport shows these texts inside the fields while they are empty. txt_SchemeName is
     * given two prompts, and the later call is the one left in place.
     */
    private void place_holder() {
        
        PromptSupport.setPrompt("Press Edit for Searching", txt_ReceiptNo);
        PromptSupport.setPrompt("Search Scheme Name", txt_SchemeName);
        PromptSupport.setPrompt("Click Enter For Search", txt_LoanNo);
        PromptSupport.setPrompt("Click Enter For Search", txt_RegCode);
        PromptSupport.setPrompt("Click Enter For Search", txt_CustomerCode);
        PromptSupport.setPrompt("Click Enter For Search", txt_CustomerName);
        PromptSupport.setPrompt("Click Enter For Search", txt_SchemeName);
        PromptSupport.setPrompt("Enter Receipt Amount", txt_PaymentAmount);
        PromptSupport.setPrompt("Search Customer Name", txt_Rpt_CustName);
        PromptSupport.setPrompt("Search Reg Code", txt_Rpt_RegCode);
        PromptSupport.setPrompt("Search Scheme Name", txt_Rpt_SchemeName);
    }

    /**
     * Clears the entry tab to a blank new receipt and resets the report fields it owns.
     */
    private void Refresh_Receipt() {
        // Set before any field is cleared, so that blanking the payment and resetting the receipt
        // date do not trigger recalculation against half-cleared values.
        isDataLoading = true; // Lock listeners

        try {
            // Leaves edit mode and forgets the carried balance, so the next calculation reads
            // fresh values from the database.
            isEditMode = false; 
            currentPreviousBalance = 0.0; // Reset tracking layer
            txt_ReceiptId.setText(null);
            dtp_L_ReceiptDate.setDate(new Date());    // Current Date
            txt_LoanId.setText(null);
            txt_CustomerCode.setText(null);
            txt_CustomerName.setText(null);
            txt_SchemeName.setText(null);
            txt_LoanNo.setText(null);
            txt_RegCode.setText(null);
            txt_PrincipalAmount.setText("0.00");
            txt_PaymentAmount.setText("0.00");
            txt_InterestAmount.setText("0.00");
            txt_Balance.setText("0.00");
            lbl_PreviousBalance_Amt.setText("0.00");
            // The previous-balance caption is blanked here; Loan_Receipt_Customer_Reports fills it
            // again.
            lbl_PreviousBalance.setText(null);
            // Re-reads the next free receipt number, since the previous one may just have been
            // used by a save.
            set_ReceiptNO();
            
            // Reports tab
            txt_rpt_CustCode.setText(null);
            // Only these report filters are cleared. txt_Rpt_SchemeName, txt_rpt_SchemeCode and
            // txt_rpt_CustomerCode keep their text, so those filters survive a reset.
            txt_rpt_LoanNo.setText(null);
            txt_Rpt_RegCode.setText(null);
            txt_Rpt_CustName.setText(null);
            // Setting the report dates fires their property-change handlers, so the reports table
            // reloads here with today as the range.
            dtp_From.setDate(new Date());
            dtp_To.setDate(new Date());

            // Focus goes back to Loan No, where the Enter chain for the next receipt starts.
            txt_LoanNo.requestFocusInWindow();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        } finally {
            // Cleared in finally so that an exception while clearing cannot leave every listener
            // switched off.
            isDataLoading = false; 
        }
    }


    /**
     * Each entry is a ComboItem with an id and a label: "0" for the placeholder, "1" and "2" for
     * the two modes. SaveReceipt stores the selected id as PaymentMode, and set_ReceiptNo_Field
     * selects by that id again.
     */
    private void loadcombo_PaymentType() {
        cbo_PaymentMode.removeAllItems();
        cbo_PaymentMode.addItem(new ComboItem("0", "Select"));
        cbo_PaymentMode.addItem(new ComboItem("1", "Cash"));
        cbo_PaymentMode.addItem(new ComboItem("2", "Bank"));
    }

    /**
     * Creates a statement on con's connection and binds the arguments in order to placeholders 1,
     * 2, 3 and so on with setObject; the caller executes and closes it. The arguments must match
     * the placeholders in number and in the order they appear in the SQL text.
     */
    private PreparedStatement prepare(String query, Object... params) throws SQLException {
        PreparedStatement ps = con.stmt.getConnection().prepareStatement(query);
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }

    /**
     * Fills the customer id, name and code from C_Customer for one registration id; with no
     * matching row the fields keep their old text. The name is built in SQL from the three name
     * parts with spaces between them.
     */
    private void set_Customer_Field(int value) {
        try {
            sql = "SELECT C_RegId,C_Code,C_FirstName+' '+C_MiddleName+' '+C_LastName as CustomerName FROM  C_Customer where C_RegId = '" + value + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                txt_CustomerId.setText(rs.getString("C_RegId"));
                txt_CustomerName.setText(rs.getString("CustomerName"));
                txt_CustomerCode.setText(rs.getString("C_Code"));

            }
            sql = "";
            // Afterwards the transactions table is reloaded for whatever loan number is currently
            // typed.
            Loan_Receipt_Customer_Reports(txt_LoanNo.getText().trim());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
     /**
      * Fills the four report filters from the first registration with this code in the current
      * company. Errors are only written to stderr, so a failure leaves the filters as they were
      * and the user is not told.
      */
     private void set_RegCode_Rpt_Fields(String regCode) {
        try {
            // Query to fetch necessary details based on Registration Code
            String query = "SELECT RegCode, CustCode, CustomerName, LoanNo FROM vw_LoanRegistration "
                         + "WHERE RegCode = ? AND CompanyId = ?";
            
            PreparedStatement ps = prepare(query, regCode, String.valueOf(Global_2.COM_ID));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                // Map values to the report text fields in this panel
                txt_Rpt_RegCode.setText(rs.getString("RegCode"));
                txt_rpt_CustCode.setText(rs.getString("CustCode"));
                txt_Rpt_CustName.setText(rs.getString("CustomerName"));
                txt_rpt_LoanNo.setText(rs.getString("LoanNo"));
            }
            rs.close();
            ps.close();
        } catch (Exception ex) {
            System.err.println("Error setting fields: " + ex.getMessage());
        }
    }

    /**
     * Takes the highest receipt number over the whole L_Loan_Receipt table, with no company
     * condition, and proposes one more. A maximum of 57 gives 58. An empty table gives COALESCE 0,
     * which fails the 1 <= 0 test and yields 1.
     */
    private void set_ReceiptNO() {
        try {
            sql = "SELECT    COALESCE(MAX(ReceiptNo), 0) as maxRcptNO FROM L_Loan_Receipt ";

            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                // The maximum is read as text and parsed as an int, so it must be a whole number.
                // Anything else ends in the catch with a message dialog.
                int maxRcptNO = Integer.parseInt(rs.getString("maxRcptNO"));
                int RcptNo = 1;
                if (RcptNo <= maxRcptNO) {
                    txt_ReceiptNo.setText(String.valueOf(maxRcptNO + 1));
                } else {
                    txt_ReceiptNo.setText(String.valueOf(RcptNo));
                }
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Returns the toolbar to new-receipt state. SaveReceipt checks whether btnEdit is enabled to
     * take the insert path, and delete_LoanRcpt checks it to refuse deletion.
     */
    private void Reset_Btn() {
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("Save");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
        btnPrint.setEnabled(false);
        
    }

    /**
     * Reads the customer's registrations in this company, ordered by LoanId. Each row overwrites
     * the three filter fields, but all rows belong to one customer, so the code and name end the
     * same. txt_rpt_CustCode then drives an exact customer-code filter in Loan_Receipt_Reports.
     */
    private void set_Customer_rpt_Field(int value ) {
        try {
            sql = "SELECT LoanId, LoanNo, RegCode, CustCode, CustomerName, LoanDate FROM vw_LoanRegistration WHERE CustomerId = " + value + " AND CompanyId = '" + Global_2.COM_ID + "' ORDER BY LoanId ASC";

            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                txt_rpt_CustCode.setText(rs.getString("CustCode"));
                txt_Rpt_CustName.setText(rs.getString("CustomerName"));
                txt_rpt_CustomerCode.setText(rs.getString("CustCode"));
            }
          Loan_Receipt_Reports();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Fills the hidden scheme id and the scheme name from the chosen scheme and reloads the
     * report; an unknown id changes nothing.
     */
    private void set_LoanScheme_Fields(int loanSchemeId) {
        try {
            sql = "SELECT LoanSchemeId, SchemeCode, SchemeDate, SchemeName, MinDays, MinLoanAmt, MaxLoanAmt FROM L_LoanScheme WHERE LoanSchemeId = " + loanSchemeId + " AND CompanyId = '" + Global_2.COM_ID + "'";
            ResultSet rs = con.stmt.executeQuery(sql);

            if (rs.next()) {
                 txt_LoanSchemeId.setText(rs.getString("LoanSchemeId"));
                 txt_SchemeName.setText(rs.getString("SchemeName"));
                 
                 Loan_Receipt_Reports();
               
            } 
            rs.close();
            } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error fetching record: " + e.getMessage());
            e.printStackTrace();
        }
    }
    
    // ====== Disable RECEIPT fields ======
    private void disableReceiptFields() {
        // Locks the receipt for a closed loan. Disabling Edit does more than change the look.
        // SaveReceipt inserts only while Edit is enabled, so with an empty txt_ReceiptId a save
        // now ends in the "Select a Receipt to update!" message. delete_LoanRcpt, which needs Edit
        // disabled, will accept a loaded receipt.
        txt_PrincipalAmount.setEditable(false);
        txt_InterestAmount.setEditable(false);
        txt_PaymentAmount.setEditable(false);
        txt_Balance.setEditable(false);
        
        // Lock dropdowns, dates, and global crud triggers
        if (cbo_PaymentMode != null) cbo_PaymentMode.setEnabled(false);
        if (dtp_L_ReceiptDate != null) dtp_L_ReceiptDate.setEnabled(false);
        if (btnSave != null) btnSave.setEnabled(false);
        if (btnEdit != null) btnEdit.setEnabled(false);
    }

    // ====== Enable RECEIPT fields ======
    private void enableReceiptFields() {
        // Only the payment amount is made editable; computed fields stay read-only
        txt_PaymentAmount.setEditable(true);
        
        // Undoes disableReceiptFields, except that the computed amount fields stay read-only.
        // After a lock, Reset_Btn alone does not bring back Save or the payment field; this method
        // does.
        if (cbo_PaymentMode != null) cbo_PaymentMode.setEnabled(true);
        if (dtp_L_ReceiptDate != null) dtp_L_ReceiptDate.setEnabled(true);
        if (btnSave != null) btnSave.setEnabled(true);
        if (btnEdit != null) btnEdit.setEnabled(true);
    }

    /**
     * Loads a registered loan for a new receipt. It fills the identity fields from
     * vw_LoanRegistration and checks whether the loan's newest receipt marked it closed. It then
     * refreshes the loan's transactions, computes interest and balance, and unlocks or locks the
     * form. loanId drives the lookup; loanNo is used only for the status query.
     */
    public void set_LoanNo_Field(String loanNo, String loanId) {
        try {
            isEditMode = false;
            currentPreviousBalance = 0.0; // Reset tracking layer

             // Clearing the receipt id makes calculateLoanReceiptDetails take its new-receipt
             // branch and SaveReceipt insert rather than update. The payment amount is not
             // cleared, so any amount already typed is split against the newly loaded loan.
             if (txt_ReceiptId != null) {
                txt_ReceiptId.setText("");
            }

            sql = "SELECT LoanId, LoanNo, RegCode, CustCode, CustomerName, SchemeName, PymntAmt, LoanInterest, LoanDate "
                    + "FROM vw_LoanRegistration WHERE LoanId = ? AND CompanyId = ?";
            System.out.println("sql: " + sql);
            PreparedStatement localStmt = prepare(sql, loanId, String.valueOf(Global_2.COM_ID));
            ResultSet rs = localStmt.executeQuery();

            if (rs.next()) {
                txt_LoanId.setText(rs.getString("LoanId"));
                txt_LoanNo.setText(rs.getString("LoanNo"));
                txt_RegCode.setText(rs.getString("RegCode"));
                txt_CustomerCode.setText(rs.getString("CustCode"));
                txt_CustomerName.setText(rs.getString("CustomerName"));
                txt_SchemeName.setText(rs.getString("SchemeName"));

                // The registered loan amount is shown as principal only until
                // calculateLoanReceiptDetails runs below. Its call to updateRemainingBalance
                // replaces the figure with payment minus interest.
                double loanAmount = rs.getDouble("PymntAmt");

               

                txt_PrincipalAmount.setText(String.format("%.2f", loanAmount));

                String loanInterest = rs.getString("LoanInterest");
                // The registered interest is likewise shown only until the slab calculation below
                // overwrites it.
                txt_InterestAmount.setText(loanInterest);

                // Kept for SaveReceipt, which refuses a receipt dated before this registration
                // date.
                LoanRegDate = rs.getString("LoanDate") != null ? rs.getString("LoanDate") : "";

                rs.close();

                    
                // Only the newest receipt's status counts. A loan with no receipts returns no row
                // and stays open.
                String checkStatusSql = "SELECT TOP 1 Status FROM vw_Loan_Receipt_Details WHERE LoanNo = ? AND CompanyId = ? ORDER BY ReceiptId DESC";
                PreparedStatement statusStmt = prepare(checkStatusSql, loanNo, String.valueOf(Global_2.COM_ID));
                ResultSet rsStatus = statusStmt.executeQuery();
                boolean isClosed = false;

                if (rsStatus.next()) {
                    String currentStatus = rsStatus.getString("Status");
                    
                    // Status may come as the word "Closed" or as the raw flag '1'
                    if ("Closed".equalsIgnoreCase(currentStatus) || "1".equals(currentStatus)) {
                        isClosed = true;
                    }
                }
                rsStatus.close();
                statusStmt.close();
                localStmt.close();

                
               int loanIdInt = Integer.parseInt(loanId);
                  // The order of these two calls matters. The report sets the previous-balance
                  // label to the last listed balance, and calculateLoanReceiptDetails then
                  // overwrites it with the balance it resolved. Swapped, the label and every later
                  // recalculation from it would use the report's figure.
                  Loan_Receipt_Customer_Reports(txt_LoanNo.getText().trim());
           calculateLoanReceiptDetails();
              
                // A closed loan is locked only after its figures are shown, so the user still sees
                // its final state.
                if (isClosed) {
                    disableReceiptFields();
                    JOptionPane.showMessageDialog(this, "This Loan is CLOSED. Additional receipts or editing are not allowed.", "Loan Closed", JOptionPane.WARNING_MESSAGE);
                } else {
                    enableReceiptFields();
                }
                
            } else {
                rs.close();
                localStmt.close();
            }

        } catch (Exception e) {
            System.out.println("Exception in set_LoanNo_Field:");
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
    
    /**
     * Loads a saved receipt for editing. isDataLoading is set so the fields do not recalculate one
     * by one as they fill, and finally recalculates once at the end. receiptId drives the query;
     * receiptNo appears only in the not-found message.
     */
    public void set_ReceiptNo_Field(String receiptNo,String receiptId) {
        try {
            isDataLoading = true; 
            isEditMode = true; // Activate Edit Mode lock

            // Query to fetch the receipt details
            sql = "SELECT ReceiptId, ReceiptNo, ReceiptDate, CustomerCode, CustomerName, LoanNo, LoanId, RegCode, "
                    + "       SchemeName, PaymentMode, PrincipleAmt, InterestAmt, PaymentAmt, Balance, LoanAmount, LoanDate "
                    + " FROM vw_Loan_Receipt_Details "
                    + "WHERE ReceiptId = ? AND CompanyId = ?";

            System.out.println("Receipt Details SQL: " + sql);
            PreparedStatement localStmt = prepare(sql, receiptId, String.valueOf(Global_2.COM_ID));
            ResultSet rs = localStmt.executeQuery();
           

            boolean isRecordFound = false;

            if (rs.next()) {
                isRecordFound = true;

                // 1. Map the string values to the text fields
                txt_ReceiptId.setText(rs.getString("ReceiptId"));
                txt_ReceiptNo.setText(rs.getString("ReceiptNo"));
                txt_LoanId.setText(rs.getString("LoanId"));
                // Kept for SaveReceipt's check that the receipt date is not earlier than the
                // loan's registration date.
                LoanRegDate = rs.getString("LoanDate");

                // 2. Format Receipt Date string (dd/MM/yyyy) and push to your calendar picker
                String strReceiptDate = rs.getString("ReceiptDate");
                if (strReceiptDate != null && !strReceiptDate.trim().isEmpty() && dtp_L_ReceiptDate != null) {
                    // The picker's property-change handler fires here but returns at once, because
                    // isDataLoading is set.
                    Date regdate = dtpformat.parse(strReceiptDate.trim());
                    dtp_L_ReceiptDate.setDate(regdate);
                }
                txt_CustomerCode.setText(rs.getString("CustomerCode"));
                txt_CustomerName.setText(rs.getString("CustomerName"));
                txt_LoanNo.setText(rs.getString("LoanNo"));
                txt_RegCode.setText(rs.getString("RegCode"));
                if (txt_SchemeName != null) {
                    txt_SchemeName.setText(rs.getString("SchemeName"));
                }
              

                // 3. Select the payment mode in the combo box by its id
                String payModeStr = rs.getString("PaymentMode");
                if (cbo_PaymentMode != null && payModeStr != null && !payModeStr.trim().isEmpty()) {
                    // The stored id is parsed as an Integer and handed to
                    // InfineLib_2.setSelectedValue, matching SaveReceipt's writing of
                    // ComboItem.getid(). A non-numeric value throws and lands in the catch.
                    InfineLib_2.setSelectedValue(cbo_PaymentMode, Integer.valueOf(payModeStr.trim()));
                }

                // 4. Parse Balance numeric payloads
                double previousBlnce = rs.getDouble("LoanAmount");    // Base Previous Balance
                // The LoanAmount read just above is the balance this receipt started from, not the
                // original loan sum. The stored principal, interest and balance are shown as
                // saved, and the interest is then replaced by the fresh calculation in finally.
                double principalAmt = rs.getDouble("PrincipleAmt");   // Processed Principal
                double interestAmt = rs.getDouble("InterestAmt");     // Registered/Static Interest
                double paymentAmt = rs.getDouble("PaymentAmt");       // Receipt Amount
                double balance = rs.getDouble("Balance");

                // Set the Labels below the tabs
                lbl_PreviousBalance_Amt.setText(String.format("%.2f", previousBlnce));
                // Stored outside the label because Loan_Receipt_Customer_Reports below rewrites
                // the label with the loan's latest balance. calculateLoanReceiptDetails in edit
                // mode must still start from this receipt's own base.
                currentPreviousBalance = previousBlnce; 
                

                // Set the Text Fields inside the main Loan Receipt Panel
                txt_PrincipalAmount.setText(String.format("%.2f", principalAmt));
                txt_InterestAmount.setText(String.format("%.2f", interestAmt));
                txt_PaymentAmount.setText(String.format("%.2f", paymentAmt));
                 txt_Balance.setText(String.format("%.2f", balance));
            }

            rs.close();
            localStmt.close();

            if (isRecordFound) {
                       
                // Runs only for a found receipt. It also rewrites the previous-balance label,
                // which the recalculation in finally sets back from currentPreviousBalance.
                Loan_Receipt_Customer_Reports(txt_LoanNo.getText().trim());
            } else {
                JOptionPane.showMessageDialog(this, "No record found for Receipt No: " + receiptNo);
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error loading receipt fields: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        } finally {
            isDataLoading = false; // Unlock and force refresh
            // Runs on every path, including not found and exceptions, and recomputes from whatever
            // the fields hold. For a found receipt, interest runs from the prior receipt's date,
            // or the loan date, to this receipt's date on the stored base balance. If the slabs
            // changed after saving, the recomputed interest differs from the stored one.
            calculateLoanReceiptDetails();
        }
    }
    
    /**
     * Applies the same status rule as set_LoanNo_Field, as a separate call. The newest receipt's
     * Status decides: "Closed" in any letter case, or "1", locks the form and warns, while any
     * other value or no receipt at all unlocks it. Errors are only printed to the console.
     */
    public void checkLoanStatusAndToggleUI(String loanNo) {
        try {
            // Check the highest ReceiptId for this specific Loan No to evaluate its final status
            String checkSql = "SELECT TOP 1 Status "
                            + "FROM vw_Loan_Receipt_Details "
                            + "WHERE LoanNo = ? AND CompanyId = ? "
                            + "ORDER BY ReceiptId DESC";
            
            PreparedStatement ps = prepare(checkSql, loanNo, String.valueOf(Global_2.COM_ID));
            ResultSet rs = ps.executeQuery();
            
            if (rs.next()) {
                String currentStatus = rs.getString("Status");
                
                // Compare against both raw Integer states and human word structures
                if ("Closed".equalsIgnoreCase(currentStatus) || "1".equals(currentStatus)) {
                    
                    // Disable everything if closed
                    disableReceiptFields();
                    
                    JOptionPane.showMessageDialog(this, "This loan is ALREADY CLOSED! Receipts cannot be added or edited.", "Loan Closed", JOptionPane.WARNING_MESSAGE);
                } else {
                    // Re-enable fields if the loan is still Open
                    enableReceiptFields();
                }
            } else {
                // No existing receipts found for this Loan No; it is a newly opened loan, so enable fields
                enableReceiptFields();
            }
            rs.close();
            ps.close();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
   /**
    * Recomputes interest for the loaded loan and then the remaining balance, in four steps. It
    * reads registration details and the loan date, then finds the base balance and the start day
    * (previous receipt or loan date). It then counts the days up to the receipt date and sums
    * interest over the scheme's day slabs. It needs txt_LoanId filled and also reads isEditMode,
    * txt_ReceiptId and currentPreviousBalance.
    */
   public void calculateLoanReceiptDetails() {
        Statement localStmt = null;
        ResultSet rs = null;
        ResultSet rsLast = null;
        ResultSet rsSlab = null;

        try {
            // The return sits inside try, so finally still runs with every resource still null.
            if (isDataLoading) return;

            System.out.println("=== Starting calculateLoanReceiptDetails ===");

            // Grab existing ReceiptId from screen text field
            String currentReceiptId = (txt_ReceiptId != null) ? txt_ReceiptId.getText().trim() : "";

                    System.out.println("DEBUG STATE -> isEditMode: " + isEditMode + " | txt_ReceiptId value: '" + currentReceiptId + "'");

            String loanIdStr = txt_LoanId.getText().trim();
            System.out.println("LoanId in text field: '" + loanIdStr + "'");

            // With no loan, the three computed fields are zeroed, but the previous-balance label
            // is left as it is.
            if (loanIdStr.isEmpty()) {
                System.out.println("Loan ID is empty -> Exiting method early.");
                txt_InterestAmount.setText("0.00");
                txt_PrincipalAmount.setText("0.00");
                txt_Balance.setText("0.00");
                return;
            }

            // A non-numeric loan id throws here and is only logged by the catch, leaving the
            // amount fields unchanged.
            int loanId = Integer.parseInt(loanIdStr);

            if (dtpformat == null) {
                dtpformat = new SimpleDateFormat("dd/MM/yyyy");
            }

            double previousBalance = 0.0;
            double loanAmt = 0.0;
            String schemeCode = "";
            Date startDate = null;

            // A fresh Statement, closed in finally, keeps these result sets apart from anything
            // open on con.stmt.
            localStmt = con.stmt.getConnection().createStatement();

            // ────────────────────────────────────────────────
            // 1. GET BASE REGISTRATION DETAILS
            // ────────────────────────────────────────────────
            String sql = "SELECT lr.SchemeCode, lr.SchemeName, " +
                         " CAST(ISNULL(lr.PymntAmt, 0) AS DECIMAL(18,2)) AS RegisteredPrincipal, " +
                         " lr.LoanDate " +
                         "FROM vw_LoanRegistration lr " +
                         "WHERE lr.LoanId = " + loanId + " AND lr.CompanyId = " + Global_2.COM_ID;

            System.out.println("SQL 1: " + sql);
            // The loan date found here is the default start for interest; step 2 replaces it with
            // a receipt date when one exists. SchemeCode selects the interest slabs in step 4.
            rs = localStmt.executeQuery(sql);

            if (rs.next()) {
                schemeCode = rs.getString("SchemeCode");
                loanAmt = rs.getDouble("RegisteredPrincipal");

                String sDate = rs.getString("LoanDate");
                if (sDate != null && !sDate.trim().isEmpty()) {
                    startDate = dtpformat.parse(sDate.trim());
                }
            } else {
                System.out.println("No record found in vw_LoanRegistration for LoanId = " + loanId);
            }
            rs.close();

            // ────────────────────────────────────────────────
            // 2. GET PREVIOUS BALANCE & LAST RECEIPT DATE CONTEXT
            // ────────────────────────────────────────────────
           String sqlLastReceipt = "";

            // The edit branch needs both isEditMode and a receipt id. Edit mode with an empty id
            // falls through to the new-receipt branch.
            if (isEditMode && !currentReceiptId.isEmpty()) {
                System.out.println("-> Branch Taken: EDIT MODE (Using locked previous balance & looking up prior receipt date)");
                previousBalance = currentPreviousBalance;
                
              // Looks up the receipt just before the edited one, so interest for an edited receipt
              // runs from that earlier receipt's date, or from the loan date when the edited
              // receipt is the first. The base balance is not read here; it is the stored one
              // carried in currentPreviousBalance.
              sqlLastReceipt = "SELECT TOP 1 r.ReceiptDate FROM L_Loan_Receipt r " +
                         "WHERE r.LoanId = " + loanId + " and r.CompanyId = " + Global_2.COM_ID + " " +
                         "AND r.ReceiptId < ? " +
                         "ORDER BY r.ReceiptId DESC";
              
              // The receipt id is bound as a Long, so a non-numeric id throws before the query
              // runs.
              PreparedStatement lastStmt = prepare(sqlLastReceipt, Long.valueOf(currentReceiptId));
              rsLast = lastStmt.executeQuery();
                if (rsLast.next()) {
                    String lastReceiptDateStr = rsLast.getString("ReceiptDate");
                    if (lastReceiptDateStr != null && !lastReceiptDateStr.trim().isEmpty()) {
                        startDate = dtpformat.parse(lastReceiptDateStr.trim());
                    }
                }
                rsLast.close();
                lastStmt.close();
            } else {
                System.out.println("-> Branch Taken: NEW RECEIPT MODE (Fetching latest saved receipt balance)");
                 // The loan's newest saved receipt gives both the base balance and the start date
                 // for interest.
                 sqlLastReceipt = "SELECT TOP 1 ReceiptDate, Balance AS LastBalance " +
                         "FROM L_Loan_Receipt " +
                         "WHERE LoanId = " + loanId + " AND CompanyId = " + Global_2.COM_ID + " " +
                         "ORDER BY ReceiptId DESC"; 
                rsLast = localStmt.executeQuery(sqlLastReceipt);
                if (rsLast.next()) {
                    previousBalance = rsLast.getDouble("LastBalance");
                    String lastReceiptDateStr = rsLast.getString("ReceiptDate");
                    if (lastReceiptDateStr != null && !lastReceiptDateStr.trim().isEmpty()) {
                        startDate = dtpformat.parse(lastReceiptDateStr.trim());
                    }
                } else {
                    // With no receipt yet, the base is the registered amount and the start date
                    // stays the loan date.
                    previousBalance = loanAmt; 
                }
                rsLast.close();
                
                // Stored so updateRemainingBalance can fall back to it when the label reads zero
                // or less.
                currentPreviousBalance = previousBalance; // Keep the resolved balance for later recalculation
            }

            System.out.println("Resolved Previous Balance for calculation: " + previousBalance);

            // The label gets the rounded base, for example 8672.60 shows as "8673.00".
            // updateRemainingBalance reads the label, so the remaining balance uses the rounded
            // figure, while the interest below still uses the unrounded previousBalance.
            long roundedPrevBal = Math.round(previousBalance);
            lbl_PreviousBalance_Amt.setText(df.format(roundedPrevBal));
            // ────────────────────────────────────────────────
            // 3. DATE DIFFERENCE PIPELINE
            // ────────────────────────────────────────────────
            Date receiptDate = dtp_L_ReceiptDate.getDate();
            // With no date chosen, today is used.
            if (receiptDate == null) {
                receiptDate = new Date();
            }
            
            long totalDays = 0;

            if (startDate != null && receiptDate != null) {
                // The gap is taken as an absolute value and truncated to whole days, so 30 days
                // and 5 hours count as 30. Because of the absolute value, a receipt date before
                // the start date also yields a positive day count.
                long diffInMillies = Math.abs(receiptDate.getTime() - startDate.getTime());
                totalDays = TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS);
                if (totalDays <= 0) totalDays = 0;
            }

            System.out.println("Interest From Date : " + (startDate != null ? dtpformat.format(startDate) : "N/A"));
            System.out.println("Interest To Date   : " + dtpformat.format(receiptDate));
            System.out.println("Total Days Calculated: " + totalDays);

            // ────────────────────────────────────────────────
            // 4. CASCADING INTEREST SLAB CALCULATION
            // ────────────────────────────────────────────────
            double totalInterest = 0.0;

            // Interest is computed only with at least one elapsed day and a scheme code; otherwise
            // it stays 0.
            if (totalDays > 0 && schemeCode != null && !schemeCode.trim().isEmpty()) {

                // Scheme codes are compared after trimming and lower-casing on both sides, so " ab
                // " matches "AB". A quote in the code is doubled before it goes into the text, and
                // slabs come in ascending FromDays order.
                String sqlSlab = "SELECT FromDays, ToDays, Interest FROM L_LoanSchemeInterestSlab " +
                                 "WHERE LOWER(LTRIM(RTRIM(SchemeCode))) = LOWER(LTRIM(RTRIM('" + schemeCode.replace("'", "''") + "'))) " +
                                 "ORDER BY FromDays ASC";

                System.out.println("SQL 2: " + sqlSlab);
                rsSlab = localStmt.executeQuery(sqlSlab);

                while (rsSlab.next()) {
                    int fromDays = rsSlab.getInt("FromDays");
                    int toDays = rsSlab.getInt("ToDays");
                    double interestRate = rsSlab.getDouble("Interest");

                    // A slab counts when the elapsed days reach its start and its start does not
                    // pass its end. Its days run from FromDays to the lesser of ToDays and the
                    // elapsed total.
                    if (totalDays >= fromDays && fromDays <= toDays) {
                        long slabEndDay = Math.min(totalDays, toDays);
                        long daysInThisSlab = 0;

                        // A slab starting at 0 counts end minus start, and any other slab counts
                        // end minus start plus one. Slabs 0-30 and 31-60 with 45 elapsed days
                        // therefore give 30 and 15 days.
                        if (fromDays == 0) {
                            daysInThisSlab = slabEndDay - fromDays;
                        } else {
                            daysInThisSlab = (slabEndDay - fromDays) + 1;
                        }

                        if (daysInThisSlab > 0) {
                            // Simple interest at an annual percentage over a 365-day year. 10000
                            // at 12 for 30 days gives 10000*12*30/36500 = 98.63, and 10000 at 18
                            // for 15 days gives 73.97, so the two slabs above add up to 172.60.
                            double slabInterest = (previousBalance * interestRate * daysInThisSlab) / 36500.0;
                            totalInterest += slabInterest;
                        }
                    }
                }
                rsSlab.close();
            } else {
                System.out.println("Same-day transaction or 0 days elapsed -> Interest is 0.00");
            }

                // The total is rounded to a whole amount before display: 172.60 shows as "173.00",
                // and that rounded figure is what updateRemainingBalance subtracts from the
                // payment.
                long roundedInterest = Math.round(totalInterest);
                txt_InterestAmount.setText(df.format(roundedInterest));
                // The balance is recomputed right away, so the form matches the new interest
                // without waiting for a key press.
                updateRemainingBalance();

        } catch (Exception ex) {
            // Failures are only logged; the amount fields keep whatever they showed before.
            System.out.println("Exception in calculateLoanReceiptDetails:");
            ex.printStackTrace();
        } finally {
            // Each close has its own try, so one failing close does not skip the others.
            try { if (rs != null) rs.close(); } catch (Exception ignored) {}
            try { if (rsLast != null) rsLast.close(); } catch (Exception ignored) {}
            try { if (rsSlab != null) rsSlab.close(); } catch (Exception ignored) {}
            try { if (localStmt != null) localStmt.close(); } catch (Exception ignored) {}
        }
    }   
   
    /**
     * Splits the payment into interest and principal and subtracts the principal from the previous
     * balance, all read from the form's text. It runs on every payment edit, on key release in the
     * payment field and after each interest calculation.
     */
    public void updateRemainingBalance() {
        try {
            if (isDataLoading) return;

            String labelText = lbl_PreviousBalance_Amt.getText() != null ? lbl_PreviousBalance_Amt.getText() : "";
            // Keeps only digits, commas and points, then drops the commas, so "8,673.00" reads as
            // 8673.00 and an empty label reads as 0.
            String prevBalStr = labelText.replaceAll("[^0-9,.]", "").replace(",", "");
            double prevBalance = prevBalStr.isEmpty() ? 0.0 : Double.parseDouble(prevBalStr);

            // A label showing zero or nothing falls back to the carried base balance.
            if (prevBalance <= 0.0) {
                prevBalance = currentPreviousBalance;
            }

            String paymentStr = txt_PaymentAmount.getText().replaceAll("[^0-9,.]", "").replace(",", "");
            double paymentAmt = paymentStr.isEmpty() ? 0.0 : Double.parseDouble(paymentStr);

            String interestStr = txt_InterestAmount.getText().replaceAll("[^0-9,.]", "").replace(",", "");
            double interestAmt = interestStr.isEmpty() ? 0.0 : Double.parseDouble(interestStr);

            System.out.println("DEBUG -> PrevBal: " + prevBalance + " | Payment: " + paymentAmt + " | Interest: " + interestAmt);

            // The interest is paid first: a payment of 1500 with interest of 173 leaves a
            // principal of 1327, shown as "1327.00".
            double principalAmt = paymentAmt - interestAmt;
            // A payment smaller than the interest gives principal 0, so the balance stays where it
            // was.
            if (principalAmt < 0) principalAmt = 0;
            
            long roundedPrincipal = Math.round(principalAmt);
            txt_PrincipalAmount.setText(df.format(roundedPrincipal));

            // Continuing the example, a previous balance of 8673 leaves 8673 - 1327 = 7346.
            double remainingBalance = prevBalance - principalAmt;
            // Overpaying stops the balance at 0, and a balance of 0 is what makes SaveReceipt mark
            // the receipt and the loan closed.
            if (remainingBalance < 0) remainingBalance = 0;

            // Round the final running balance
            long roundedBalance = Math.round(remainingBalance);
            txt_Balance.setText(df.format(roundedBalance));

        } catch (Exception ex) {
            System.out.println("Exception in updateRemainingBalance: " + ex.getMessage());
            ex.printStackTrace();
        }
    }

  /**
   * Saves the form either as a new receipt or as an update of the loaded one. An insert needs Edit
   * enabled and an empty receipt id; an update needs a receipt id and that receipt to be the
   * loan's newest. Both paths copy the closed flag to the loan registration, print and reset.
   * Amounts are written as the text the form shows, with commas removed.
   */
  public void SaveReceipt() {
        try {
            // 1. Data Extraction from UI Components
            ReceiptId = (txt_ReceiptId != null && txt_ReceiptId.getText() != null) ? txt_ReceiptId.getText().trim() : "";
            LoanId    = (txt_LoanId != null && txt_LoanId.getText() != null) ? txt_LoanId.getText().trim() : "";
            LoanNo    = (txt_LoanNo != null && txt_LoanNo.getText() != null) ? txt_LoanNo.getText().trim() : "";
            RegCode   = (txt_RegCode != null && txt_RegCode.getText() != null) ? txt_RegCode.getText().trim() : "";
            ReceiptNo = (txt_ReceiptNo != null && txt_ReceiptNo.getText() != null) ? txt_ReceiptNo.getText().trim() : "";
            // Stored as dd/MM/yyyy text, the same layout the other methods parse back with
            // dtpformat.
            ReceiptDate = dtpformat.format(dtp_L_ReceiptDate.getDate());
            SchemeName = txt_SchemeName.getText().trim();
            PrincipleAmt = txt_PrincipalAmount.getText().trim().replace(",", "");
            InterestAmount = txt_InterestAmount.getText().trim().replace(",", "");
            // The selected item is cast to ComboItem, which holds as long as loadcombo_PaymentType
            // fills the combo.
            ComboItem c_PymntMode = (ComboItem) cbo_PaymentMode.getSelectedItem();
            PaymentMode = c_PymntMode.getid();
            PaymentAmt = txt_PaymentAmount.getText().trim().replace(",", "");
            // The base balance saved with the receipt is whatever the label shows at this moment,
            // normally the rounded value set by calculateLoanReceiptDetails.
            PrevBalAmt = lbl_PreviousBalance_Amt.getText().trim().replace(",", "");
            Balance = txt_Balance.getText().trim().replace(",", "");

            // 2. A new receipt is refused when the loan's latest status is closed
            if (!LoanNo.isEmpty()) {
                String checkClosedSql = "SELECT TOP 1 Status FROM vw_Loan_Receipt_Details WHERE LoanNo = ? AND CompanyId = ? ORDER BY ReceiptId DESC";
                PreparedStatement psCheck = prepare(checkClosedSql, LoanNo, String.valueOf(Global_2.COM_ID));
                ResultSet rsCheck = psCheck.executeQuery();
                if (rsCheck.next()) {
                    String latestStatus = rsCheck.getString("Status");
                    // Only a new receipt (empty receipt id) is refused on a closed loan. Updating
                    // the newest receipt of a closed loan goes on, so the receipt that closed it
                    // can still be corrected.
                    if (ReceiptId.isEmpty() && ("Closed".equalsIgnoreCase(latestStatus) || "1".equals(latestStatus))) {
                        JOptionPane.showMessageDialog(this, "Cannot save receipt. This Loan is already CLOSED!", "Action Denied", JOptionPane.ERROR_MESSAGE);
                        disableReceiptFields();
                        rsCheck.close();
                        psCheck.close();
                        return;
                    }
                }
                rsCheck.close();
                psCheck.close();
            }
            
            // 3. Balance and Closed Status Configuration
            double remBalance = Balance.isEmpty() ? 0.0 : Double.parseDouble(Balance);
            // A remaining balance of 0 or less marks this receipt closed (1); anything more leaves
            // it open (0). The same value is written to L_LoanReg.LoanStatus below.
            int closed = (remBalance <= 0.0) ? 1 : 0;

            // Validation: Amount must be greater than zero
            if (PaymentAmt.isEmpty() || Float.parseFloat(PaymentAmt) <= 0.0) {
                // The amount must parse as a number above 0. Text that is not a number throws in
                // Float.parseFloat and is shown by the catch.
                JOptionPane.showMessageDialog(this, "Payment Amount must be filled!");
                txt_PaymentAmount.requestFocus();
                return;
            }

            // Both dates become yyyyMMdd text, so comparing the strings orders them by year, then
            // month, then day.
            SimpleDateFormat compFormat = new SimpleDateFormat("yyyyMMdd");
            String receiptDateStr = (dtp_L_ReceiptDate.getDate() != null) ? compFormat.format(dtp_L_ReceiptDate.getDate()) : "";
            String loanRegDateFormatted = "";
            // Only a 10-character dd/MM/yyyy registration date is rearranged; any other length
            // skips the date check.
            if (LoanRegDate.length() == 10) {
                String day   = LoanRegDate.substring(0, 2);
                String month = LoanRegDate.substring(3, 5);
                String year  = LoanRegDate.substring(6, 10);
                loanRegDateFormatted = year + month + day;
            }

            // A receipt on the registration day passes; only a strictly earlier date is refused.
            if (!loanRegDateFormatted.isEmpty() && !receiptDateStr.isEmpty() && receiptDateStr.compareTo(loanRegDateFormatted) < 0) {
                JOptionPane.showMessageDialog(this, "Receipt Date cannot be earlier than Loan Registration Date!");
                dtp_L_ReceiptDate.requestFocus();
                return;
            }

            // A new receipt is inserted
            if (btnEdit.isEnabled() && ReceiptId.isEmpty()) {
                // A blank number is refilled with MAX + 1 just before inserting.
                if (ReceiptNo.isEmpty()) {
                    set_ReceiptNO();
                    ReceiptNo = txt_ReceiptNo.getText().trim();
                }
                
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save Receipt?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    // Userid, CompanyId and FinYearID come from Global_2. EditUserId and EditFlag
                    // start as '0', and CurrentDate takes the server's time.
                    sql = "INSERT INTO L_Loan_Receipt "
                        + "(LoanId, ReceiptNo, LoanNo, RegCode, ReceiptDate, SchemeName, PrincipleAmt, InterestAmt, "
                        + "PaymentMode, PaymentAmt, PreviousBlnce, Balance, Closed, Userid, EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '0', '0', ?, ?, GETDATE())";

                    System.out.println(sql);
                    // Sixteen values for sixteen placeholders, in column order. The two literals
                    // and GETDATE() take no value, so a new column needs its value added at the
                    // same position.
                    PreparedStatement psInsert = prepare(sql, LoanId, ReceiptNo, LoanNo, RegCode, ReceiptDate,
                            SchemeName, PrincipleAmt, InterestAmount, PaymentMode, PaymentAmt, PrevBalAmt, Balance,
                            String.valueOf(closed), String.valueOf(Global_2.USR_ID),
                            String.valueOf(Global_2.COM_ID), String.valueOf(Global_2.FIN_ID));
                    psInsert.executeUpdate();
                    psInsert.close();
                                       
                    // Master status sync
                    String updateLoanSql = "UPDATE L_LoanReg SET LoanStatus = ? WHERE LoanNo = ? AND CompanyId = ?";
                    System.out.println(updateLoanSql);
                    // Keeps the loan's status in step with its newest receipt: 1 once the balance
                    // reaches 0, 0 otherwise.
                    PreparedStatement psLoan = prepare(updateLoanSql, String.valueOf(closed), LoanNo, String.valueOf(Global_2.COM_ID));
                    psLoan.executeUpdate();
                    psLoan.close();
                    
                    sql = "";
                    // Printing comes before the reset, because the reset replaces txt_ReceiptNo
                    // with the next free number and print_Loan_Rcpt reads the number from that
                    // field.
                    print_Loan_Rcpt();
                    JOptionPane.showMessageDialog(this, "Receipt Saved Successfully!");
                    Loan_Receipt_Customer_Reports(txt_LoanNo.getText().trim());
                    btnResetActionPerformed(null);
                    
                    isEditMode = false;
                    currentPreviousBalance = 0.0; 
                    if (txt_ReceiptId != null) txt_ReceiptId.setText("");
                }
                // Reached whether or not the user confirmed, so a new receipt never falls through
                // to the update path.
                return;
            }

            // ==========================================================
            // An edited receipt is updated, and only the latest one of its loan
            // ==========================================================
            if (!ReceiptId.isEmpty() && !LoanNo.isEmpty()) {
                // Finds the loan's newest receipt by ReceiptId. Editing anything older is refused,
                // since each later receipt takes its starting balance from the one before.
                String checkLatestSql = "SELECT TOP 1 ReceiptId FROM L_Loan_Receipt WHERE LoanNo = ? AND CompanyId = ? ORDER BY ReceiptId DESC";
                PreparedStatement psLatest = prepare(checkLatestSql, LoanNo, String.valueOf(Global_2.COM_ID));
                ResultSet rsLatest = psLatest.executeQuery();
                
                if (rsLatest.next()) {
                    String absoluteLatestReceiptId = rsLatest.getString("ReceiptId");
                    
                    // Only the latest receipt of this loan may be updated
                    if (!ReceiptId.equals(absoluteLatestReceiptId)) {
                        JOptionPane.showMessageDialog(this, "You cannot edit or update past receipts! Only the latest receipt can be modified.", "Action Denied", JOptionPane.ERROR_MESSAGE);
                        rsLatest.close();
                        psLatest.close();
                        return;
                    }
                }
                rsLatest.close();
                psLatest.close();
            }
            // ==========================================================

            if (ReceiptId.isEmpty()) {
                // Reached in edit mode with nothing loaded, or when a closed loan has disabled
                // Edit and no receipt is loaded.
                JOptionPane.showMessageDialog(this, "Select a Receipt to update!");
                return;
            }
            int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update Receipt?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (Update_response == JOptionPane.YES_OPTION) {
                
                // The update keeps Userid, FinYearID and CurrentDate as inserted, records the
                // current user as editor and sets EditFlag to '1'.
                sql = "UPDATE L_Loan_Receipt SET "
                    + "LoanId = ?, ReceiptNo = ?, LoanNo = ?, "
                    + "RegCode = ?, ReceiptDate = ?, SchemeName = ?, "
                    + "PrincipleAmt = ?, InterestAmt = ?, PaymentMode = ?, "
                    + "PaymentAmt = ?, PreviousBlnce = ?, Balance = ?, "
                    + "Closed = ?, EditUserId = ?, EditFlag = '1' "
                    + "WHERE ReceiptId = ? AND CompanyId = ?";
             
                System.out.println(sql);
                // Fourteen values for the SET list, then the receipt id and company for WHERE; the
                // order must match the placeholders.
                PreparedStatement psUpdate = prepare(sql, LoanId, ReceiptNo, LoanNo, RegCode, ReceiptDate, SchemeName,
                        PrincipleAmt, InterestAmount, PaymentMode, PaymentAmt, PrevBalAmt, Balance,
                        String.valueOf(closed), String.valueOf(Global_2.USR_ID), ReceiptId, String.valueOf(Global_2.COM_ID));
                psUpdate.executeUpdate();
                psUpdate.close();
                
                String updateLoanSql = "UPDATE L_LoanReg SET LoanStatus = ? WHERE LoanNo = ? AND CompanyId = ?";
                // Same status copy as on insert, so correcting the closing receipt can reopen the
                // loan.
                PreparedStatement psLoan = prepare(updateLoanSql, String.valueOf(closed), LoanNo, String.valueOf(Global_2.COM_ID));
                psLoan.executeUpdate();
                psLoan.close();
                
                sql = "";
                // Printed before the reset for the same reason as on insert.
                print_Loan_Rcpt();
                JOptionPane.showMessageDialog(this, "Receipt Updated Successfully!");
                isEditMode = false;
                currentPreviousBalance = 0.0; 
                if (txt_ReceiptId != null) txt_ReceiptId.setText("");
                btnResetActionPerformed(null);
            }

        } catch (Exception e) {
            System.out.println("Exception in saveOrUpdateReceipt:");
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
    
    /**
     * Fills the transactions table with the company's receipts, optionally for one loan, oldest
     * first, and adds a totals row. It then sets the previous-balance caption to the last listed
     * balance, in blue when nothing is owed and red otherwise.
     */
    private void Loan_Receipt_Customer_Reports(String loanNo) {
      
       try {
        
        sql = "SELECT CustomerCode, CustomerName, ReceiptNo, ReceiptDate, "
            + "       LoanNo, SchemeName, RegCode, "
            + "       LoanAmount, PrincipleAmt, InterestAmt, PaymentAmt, Balance, Status "
            + "FROM vw_Loan_Receipt_Details "
            + "WHERE CompanyId = '" + Global_2.COM_ID + "' ";

        if (loanNo != null && !loanNo.trim().isEmpty()) {
            // Quotes in the loan number are doubled; the number must match exactly.
            sql += " AND LoanNo = '" + loanNo.trim().replace("'", "''") + "' ";
        }

        // Oldest first, so the last row read holds the newest balance.
        sql += " ORDER BY ReceiptId ASC";

        System.out.println("SQL: " + sql);
        ResultSet rs = con.stmt.executeQuery(sql);
        DefaultTableModel dm = (DefaultTableModel) tbl_LoanReceipt_.getModel();
        dm.setRowCount(0);

        // Fourteen columns; the totals row and the right-aligned range 6 to 10 below depend on
        // this order.
        Vector<String> columnNames = new Vector<>();
        columnNames.add("Slno");
        columnNames.add("Customer Name");
        columnNames.add("Receipt No");
        columnNames.add("Receipt Date");
        columnNames.add("Loan No");
        columnNames.add("Reg Code");
        columnNames.add("Loan Amount");
        columnNames.add("Principal Amt");   
        columnNames.add("Interest Amt");    
        columnNames.add("Paid Amt");        
        columnNames.add("Balance");
        columnNames.add("Customer Code");
        columnNames.add("Scheme Name");
        columnNames.add("Status");

        Vector<Vector<Object>> data = new Vector<>();
        int rowCount = 1;

        double totalPrincipal = 0.0;
        double totalInterest = 0.0;
        double totalPaid = 0.0;
        double latestBalance = 0.0;

        while (rs.next()) {
            Vector<Object> row = new Vector<>();
            row.addElement(rowCount);
            row.addElement(rs.getString("CustomerName"));
            row.addElement(rs.getString("ReceiptNo"));
            row.addElement(rs.getString("ReceiptDate"));
            row.addElement(rs.getString("LoanNo"));
            row.addElement(rs.getString("RegCode"));

            double loanAmount = rs.getDouble("LoanAmount");
            row.addElement(df.format(loanAmount));

            double principal = rs.getDouble("PrincipleAmt");
            double interest = rs.getDouble("InterestAmt");
            double paid = rs.getDouble("PaymentAmt");
            // Overwritten on every row, so after the loop it holds the newest receipt's balance,
            // not a sum: balances 8000 then 6000 leave 6000.
            latestBalance = rs.getDouble("Balance");

            totalPrincipal += principal;
            totalInterest += interest;
            totalPaid += paid;

            row.addElement(df.format(principal));
            row.addElement(df.format(interest));
            row.addElement(df.format(paid));
            row.addElement(df.format(latestBalance));
            row.addElement(rs.getString("CustomerCode"));
            row.addElement(rs.getString("SchemeName"));
            row.addElement(rs.getString("Status"));
            data.add(row);
            rowCount++;
        }
        rs.close();
        // Replacing the data vector rebuilds the table's columns, which drops earlier renderers;
        // alignment is therefore set again below on every call.
        dm.setDataVector(data, columnNames);
        // The totals row is added even when no receipts were found. Principal, interest and paid
        // are sums, while balance is the newest one.
        Vector<Object> totalRow = new Vector<>();
        for (int i = 0; i < 14; i++) {
            totalRow.add("-");
        }
        totalRow.set(1, "Total:");
        totalRow.set(7, df.format(totalPrincipal));
        totalRow.set(8, df.format(totalInterest));
        totalRow.set(9, df.format(totalPaid));
        totalRow.set(10, df.format(latestBalance));
        dm.addRow(totalRow);
        tbl_LoanReceipt_.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Only a table without a viewport parent gets a new scroll pane. In the layout from
        // initComponents the table sits in jScrollPane2, so this branch is normally skipped.
        if (!(tbl_LoanReceipt_.getParent() instanceof JViewport)) {
            JScrollPane scrollPane = new JScrollPane(tbl_LoanReceipt_);
            scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        }
        InfineLib_2.setNewTableHead(tbl_LoanReceipt_);
        InfineLib_2.HeaderRenderer_Align(tbl_LoanReceipt_);

        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        // Columns 6 to 10 hold the loan, principal, interest, paid and balance amounts.
        for (int col = 6; col <= 10; col++) {
            tbl_LoanReceipt_.getColumnModel().getColumn(col).setCellRenderer(rightRenderer);
        }

        Font font = new Font("Serif", Font.PLAIN, 20);                                                                                             
        lbl_PreviousBalance.setFont(font);
        lbl_PreviousBalance_Amt.setFont(font);

        // Blue when the newest listed balance is 0 or less, red when something is still owed. With
        // no receipts the balance is 0 and shows blue.
        if (latestBalance <= 0) {
            lbl_PreviousBalance.setForeground(Color.BLUE);
            lbl_PreviousBalance_Amt.setForeground(Color.BLUE);          
        } else {
            lbl_PreviousBalance.setForeground(Color.RED);
            lbl_PreviousBalance_Amt.setForeground(Color.RED);
        }
        lbl_PreviousBalance.setText("Pre. Balance :");
             
        // Overwrites the previous-balance label. Callers that need the computed base balance there
        // must run calculateLoanReceiptDetails afterwards, as set_LoanNo_Field and
        // set_ReceiptNo_Field do.
        lbl_PreviousBalance_Amt.setText(df.format(latestBalance));
        // The last query is published through Global_2.print_Salesdetails for code outside this
        // panel.
        Global_2.print_Salesdetails = sql;
    } catch (Exception e) {
        JOptionPane.showMessageDialog(this, "Error: " + e.getMessage());
        e.printStackTrace();
    }
    }
  
    /**
     * Deletes the loaded receipt after confirmation. It proceeds only in edit mode (Edit
     * disabled), with a receipt loaded, and when that receipt is the loan's newest.
     */
    private void delete_LoanRcpt() {
        try {
            LoanId  = txt_LoanId.getText().trim();
            // Quotes are doubled once here because the number goes into a SQL string below.
            LoanNo	 = txt_LoanNo.getText().trim().replace("'", "''");
            ReceiptNo = txt_ReceiptNo.getText().trim();
            ReceiptId = txt_ReceiptId.getText().trim();
            
            if (!btnEdit.isEnabled() && !ReceiptId.isEmpty()) {

                if (!LoanNo.isEmpty()) {
                    // Applies the same newest-receipt rule as SaveReceipt's update, since later
                    // receipts start from the balance an earlier one ended with.
                    String checkLatestSql = "SELECT TOP 1 ReceiptId FROM L_Loan_Receipt WHERE LoanNo = '" + LoanNo + "' AND CompanyId = '" + Global_2.COM_ID + "' ORDER BY ReceiptId DESC";
                    ResultSet rsLatest = con.stmt.executeQuery(checkLatestSql);
                    
                    if (rsLatest.next()) {
                        String absoluteLatestReceiptId = rsLatest.getString("ReceiptId");
                        
                        // Compare currently active deleting ReceiptId against latest absolute ID for this account
                        if (!ReceiptId.equals(absoluteLatestReceiptId)) {
                            JOptionPane.showMessageDialog(this, "You cannot delete past receipts! Only the latest receipt can be deleted.", "Action Denied", JOptionPane.ERROR_MESSAGE);
                            rsLatest.close();
                            return; // Stops delete execution
                        }
                    }
                    rsLatest.close();
                }
            
            
               int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
               
                if (Delete_response == JOptionPane.YES_OPTION) {
                    sql = "DELETE FROM L_Loan_Receipt WHERE ReceiptId = '" + ReceiptId.replace("'", "''") + "'   AND CompanyId = '" + Global_2.COM_ID + "'";
                    System.out.println(sql);
                    con.stmt.executeUpdate(sql);
                    sql = "";
                    JOptionPane.showMessageDialog(this, "Receipt Deleted Successfully!");
                    // The reset returns the toolbar to new-receipt state and renumbers.
                    btnResetActionPerformed(null);
                }
            } else {
                // Shown when not in edit mode or when no receipt is loaded.
                JOptionPane.showMessageDialog(this, "can't delete");
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
            ex.printStackTrace();
        }

    }
    
     /**
      * Prepares and starts printing one receipt by number. It sets Global_2 queries for the
      * receipt, the company header and the default bank, reads the print settings row, and hands
      * over to Loan_Rcpt_A6.
      */
     private void print_Loan_Rcpt() {
        int S_Id = 0, S_FormType = 0, S_PageSize = 0, S_Bank = 0, Terms = 0, Logo = 0, Emblem = 0, Declaration = 0;
        String S_FormName = "";
        try {
            // 1. Capture the Receipt Number directly from the field
        String billNo = txt_ReceiptNo.getText().trim();
        if (billNo.isEmpty()) {
            // An empty field falls back to the number last stored in Global_2.ReceiptNo.
            billNo = Global_2.ReceiptNo == null ? "" : Global_2.ReceiptNo.trim();
        }

        // Validation: If field is empty or zero, show message and stop
        if (billNo.isEmpty() || billNo.equals("0")) {
            // A blank or "0" number stops here with an error dialog, before any global is changed.
            JOptionPane.showMessageDialog(this, 
                "No valid Receipt Number found to print!", 
                "Print Error", 
                JOptionPane.ERROR_MESSAGE);
            return; // Stops printing cleanly
        }

        // The chosen number is kept in Global_2.ReceiptNo, which also serves as the fallback on
        // the next call.
        Global_2.ReceiptNo = billNo;
        Global_2.print_MF_Receipt = "SELECT ReceiptId, ReceiptNo, ReceiptDate, RegCode, SchemeCode, "
                                     + "SchemeName, CustomerCode, CustomerName, LoanNo, "
                                     + " LoanAmount, PrincipleAmt, InterestAmt, PaymentAmt, Balance "
                                     + "FROM vw_Loan_Receipt_Details "
                                     + "WHERE ReceiptNo = '" + billNo.replace("'", "''") + "' AND CompanyId = '" + Global_2.COM_ID + "'";
            
            System.out.println("Global.print_MF_Receipt " +Global_2.print_MF_Receipt);
            Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo from Company where CompanyId='" + Global_2.COM_ID + "'";
            Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from Bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
            // Reads the settings for FormType 3 of this company; with several rows, the last one
            // read wins.
            sql = "SELECT  s.id, s.FormType,f.FormName,s.PageSize ,s.Copies,s.Bank,s.Terms,s.Declaration,s.Logo,s.LogoPath,s.Emblem,s.FinYearID"
                    + " FROM Settings s left join Formtype f on s.FormType=f.FormID "
                    + "where s.FormType='3' and s.CompanyId='" + Global_2.COM_ID + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                // Each value is parsed with Integer.parseInt, so a NULL setting throws and ends in
                // the catch with a message, and nothing is printed.
                S_Id = Integer.parseInt(rs.getString("id"));

                S_FormType = Integer.parseInt(rs.getString("FormType"));
                S_FormName = rs.getString("FormName").trim();
                S_PageSize = Integer.parseInt(rs.getString("PageSize"));

                S_Bank = Integer.parseInt(rs.getString("Bank"));
                Terms = Integer.parseInt(rs.getString("Terms"));

                Logo = Integer.parseInt(rs.getString("Logo"));
                // Of the values read in this loop, only the logo path leaves this method, through
                // Global_2.Logopath.
                Global_2.Logopath = rs.getString("LogoPath");
                Emblem = Integer.parseInt(rs.getString("Emblem"));

                Declaration = Integer.parseInt(rs.getString("Declaration"));

            }
            sql = "";
           
                // Created only after all the Global_2 values above are set.
                Loan_Rcpt_A6 receipt = new Loan_Rcpt_A6();
                receipt.Autoprint();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
     
     /**
      * Rebuilds the reports table from the filter fields and the date range. It then adds a totals
      * row whose balance is the sum of each listed loan's newest balance.
      */
     private void Loan_Receipt_Reports() {
        try {
                     
            // Quotes are doubled because these values go straight into the SQL text.
            String loanNo = txt_rpt_LoanNo.getText().trim().replace("'", "''");
            String custCode = txt_rpt_CustCode.getText().trim().replace("'", "''");
            String customerName = txt_Rpt_CustName.getText().trim().replace("'", "''");
            String regCode = txt_Rpt_RegCode.getText().trim().replace("'", "''");
            String customerCode = txt_rpt_CustomerCode.getText().trim().replace("'", "''");
            String schemeCode = txt_rpt_SchemeCode.getText().trim().replace("'", "''");
            String schemeNameInput = txt_Rpt_SchemeName.getText().trim();

            SimpleDateFormat uiDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String fromDate = (dtp_From.getDate() != null) ? uiDateFormat.format(dtp_From.getDate()) : "";
            String toDate = (dtp_To.getDate() != null) ? uiDateFormat.format(dtp_To.getDate()) : "";

            // 1. Base query on the receipt details view
            sql = "SELECT ReceiptNo, ReceiptDate, RegCode, SchemeCode, SchemeName, "
                + "CustomerCode, CustomerName, LoanNo, "
                + "        LoanAmount, PrincipleAmt, InterestAmt, PaymentAmt, Balance, Status "
                + "FROM vw_Loan_Receipt_Details "
                + "WHERE CompanyId = '" + Global_2.COM_ID + "' ";

            // 2. Filter Logic (mapping to the report fields)

            // Filter by Registration Code
            if (!regCode.isEmpty()) {
                // Contains-match on the registration code.
                sql += " AND RegCode LIKE '%" + regCode + "%' ";
            }

            // An exact customer code, set by a search pick, takes precedence. Otherwise the typed
            // name is matched as a prefix, so "Ra" finds names that start with Ra.
            if (!custCode.isEmpty()) {
                sql += " AND CustomerCode = '" + custCode + "' ";
            } 
            else if (!customerName.isEmpty()) {
                sql += " AND CustomerName LIKE '" + customerName + "%' ";
            }

           if (!schemeNameInput.isEmpty()) {
               // The scheme name is escaped only here, since schemeNameInput was read without
               // escaping.
               sql += " AND SchemeName LIKE '%" + schemeNameInput.replace("'", "''") + "%' ";
           }

            // The visible scheme-code and customer-code fields use contains-matches.
            // txt_rpt_CustCode above is the hidden exact code.
            if (!schemeCode.isEmpty()) {
                sql += " AND SchemeCode LIKE '%" + schemeCode + "%' ";
            }

            if (!customerCode.isEmpty()) {
                sql += " AND CustomerCode LIKE '%" + customerCode + "%' ";
            }
                   
            if (!loanNo.isEmpty()) {
                // The loan-number filter also matches receipt numbers.
                sql += " AND (LoanNo LIKE '%" + loanNo + "%' OR ReceiptNo LIKE '%" + loanNo + "%') ";
            }
  
            // 3. Date Filter Logic: ReceiptDate is stored as dd/MM/yyyy text (style 103)
            // TRIM handles leading/trailing spaces in the database
            String dbDateExpr = "CONVERT(DATE, LTRIM(RTRIM(ReceiptDate)), 103)"; 

            // Both ends are inclusive, so with the defaults (today to today) only today's receipts
            // appear. The column is converted with style 103, day/month/year text, so any
            // ReceiptDate that does not read that way makes the whole query fail.
            if (!fromDate.isEmpty() && !toDate.isEmpty()) {
                sql += " AND " + dbDateExpr + " BETWEEN CONVERT(DATE, '" + fromDate + "', 103) AND CONVERT(DATE, '" + toDate + "', 103) ";
            } else if (!fromDate.isEmpty()) {
                sql += " AND " + dbDateExpr + " >= CONVERT(DATE, '" + fromDate + "', 103) ";
            } else if (!toDate.isEmpty()) {
                sql += " AND " + dbDateExpr + " <= CONVERT(DATE, '" + toDate + "', 103) ";
            }

            // Loan first, receipt second, so within each loan the newest receipt is read last; the
            // balance map below relies on this.
            sql += " ORDER BY LoanNo ASC, ReceiptId ASC";

            System.out.println("Executing SQL: " + sql);
            
            ResultSet rs = con.stmt.executeQuery(sql);
            DefaultTableModel dm = (DefaultTableModel) tbl_Receipt_Reports.getModel();
            dm.setRowCount(0);

            Vector<String> columnNames = new Vector<>();
            columnNames.add("Slno");
            columnNames.add("Customer Name");
            columnNames.add("Receipt No");
            columnNames.add("Receipt Date");
            columnNames.add("Loan No");
            columnNames.add("Reg Code");
            columnNames.add("Loan Amount");
            columnNames.add("Principal Amt");   
            columnNames.add("Interest Amt");    
            columnNames.add("Paid Amt");        
            columnNames.add("Balance");
            columnNames.add("Customer Code");
            columnNames.add("Scheme Name");
            columnNames.add("Scheme Code");
            columnNames.add("Status");

            Vector<Vector<Object>> data = new Vector<>();
            int rowCount = 1;
            double totalPrincipal = 0, totalInterest = 0, totalPaid = 0, totalBalance = 0;
            // Rows come by loan and receipt, so each loan's last row holds its outstanding balance.
            java.util.Map<String, Double> loanBalances = new java.util.HashMap<>();

            while (rs.next()) {
                Vector<Object> row = new Vector<>();
                row.addElement(rowCount);
                row.addElement(rs.getString("CustomerName"));
                row.addElement(rs.getString("ReceiptNo"));
                row.addElement(rs.getString("ReceiptDate"));
                row.addElement(rs.getString("LoanNo"));
                row.addElement(rs.getString("RegCode"));
                double loanAmount = rs.getDouble("LoanAmount");
                row.addElement(df.format(loanAmount));
                

                double principal = rs.getDouble("PrincipleAmt");
                double interest = rs.getDouble("InterestAmt");
                double paid = rs.getDouble("PaymentAmt");
                double balance = rs.getDouble("Balance");

                totalPrincipal += principal;
                totalInterest += interest;
                totalPaid += paid;
                // Each loan's entry is overwritten by its later rows, leaving its newest balance.
                // Loan A with 8000 then 6000 and loan B with 5000 give a total balance of 11000,
                // not 19000.
                loanBalances.put(rs.getString("LoanNo"), balance);

                row.addElement(df.format(principal));
                row.addElement(df.format(interest));
                row.addElement(df.format(paid));
                row.addElement(df.format(balance));
                row.addElement(rs.getString("CustomerCode"));
                row.addElement(rs.getString("SchemeName"));
                row.addElement(rs.getString("SchemeCode"));
                 row.addElement(rs.getString("Status"));

                data.add(row);
                rowCount++;
            }
            rs.close();

            dm.setDataVector(data, columnNames);
            for (double loanBalance : loanBalances.values()) {
                totalBalance += loanBalance;
            }

            // Total Row
            if(data.size() > 0) {
                // Added only when rows exist, so unlike the transactions table an empty report
                // stays empty. This table has fifteen columns because it also shows the scheme
                // code.
                Vector<Object> totalRow = new Vector<>();
                for (int i = 0; i < 15; i++) { totalRow.add("-"); }
                totalRow.set(1, "Total:");
                totalRow.set(7, df.format(totalPrincipal));
                totalRow.set(8, df.format(totalInterest));
                totalRow.set(9, df.format(totalPaid));
                totalRow.set(10, df.format(totalBalance));
                dm.addRow(totalRow);
            }

            tbl_Receipt_Reports.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            if (!(tbl_Receipt_Reports.getParent() instanceof JViewport)) {
                JScrollPane scrollPane = new JScrollPane(tbl_Receipt_Reports);
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            }

            InfineLib_2.setNewTableHead(tbl_Receipt_Reports);
            InfineLib_2.HeaderRenderer_Align(tbl_Receipt_Reports);

            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
            // Re-applied on every call because setDataVector rebuilt the columns.
            for (int col = 6; col <= 10; col++) {
                tbl_Receipt_Reports.getColumnModel().getColumn(col).setCellRenderer(rightRenderer);
            }

            // Uses the same global as the transactions query, so whichever of the two methods ran
            // last leaves its query there.
            Global_2.print_Salesdetails = sql;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error generating report: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds every component, wires each listener to its named handler method below, and lays out
     * the toolbar, the entry tab and the reports tab. All the component fields are assigned here,
     * so nothing may touch them before this runs.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        PanelAcHead = new JPanel();
        btnSave = new JButton();
        btnEdit = new JButton();
        btnReset = new JButton();
        btnDelete = new JButton();
        btnPrint = new JButton();
        lbl_Pending = new JLabel();
        txt_LoanId = new JTextField();
        txt_ReceiptId = new JTextField();
        txt_CustomerId = new JTextField();
        txt_LoanSchemeId = new JTextField();
        tab_LoanReceipt = new JTabbedPane();
        jPanel14 = new JPanel();
        jPanel6 = new JPanel();
        jPanel7 = new JPanel();
        dtp_L_ReceiptDate = new JXDatePicker();
        txt_ReceiptNo = new JTextField();
        lbl_ReceiptNo = new JLabel();
        jPanel9 = new JPanel();
        lbl_SchemeName = new JLabel();
        txt_SchemeName = new JTextField();
        lbl_PaymentMode = new JLabel();
        cbo_PaymentMode = new JComboBox<>();
        lbl_Previousblnce = new JPanel();
        txt_InterestAmount = new JTextField();
        lbl_InterestAmount = new JLabel();
        txt_PrincipalAmount = new JTextField();
        lbl_PrincipalAmount = new JLabel();
        jPanel13 = new JPanel();
        txt_Balance = new JTextField();
        lbl_Balance = new JLabel();
        lbl_PaymentAmount = new JLabel();
        txt_PaymentAmount = new JTextField();
        jPanel12 = new JPanel();
        lbl_RegCode = new JLabel();
        lbl_LoanNo = new JLabel();
        txt_RegCode = new JTextField();
        txt_LoanNo = new JTextField();
        jPanel8 = new JPanel();
        txt_CustomerCode = new JTextField();
        txt_CustomerName = new JTextField();
        lbl_CustomerCode = new JLabel();
        lbl_CustomerName = new JLabel();
        jTabbedPane1 = new JTabbedPane();
        jScrollPane2 = new JScrollPane();
        tbl_LoanReceipt_ = new JTable();
        jPanel2 = new JPanel();
        jPanel5 = new JPanel();
        txt_Rpt_CustName = new JTextField();
        txt_Rpt_RegCode = new JTextField();
        lbl_rpt_RegCode = new JLabel();
        lbl_rpt_CustomerName = new JLabel();
        txt_rpt_LoanNo = new JTextField();
        txt_rpt_CustCode = new JTextField();
        jLabel3 = new JLabel();
        dtp_From = new JXDatePicker();
        jLabel4 = new JLabel();
        dtp_To = new JXDatePicker();
        jLabel5 = new JLabel();
        txt_Rpt_SchemeName = new JTextField();
        lbl_rpt_SchemeCode = new JLabel();
        txt_rpt_SchemeCode = new JTextField();
        lbl_rpt_CustomerCode = new JLabel();
        txt_rpt_CustomerCode = new JTextField();
        jScrollPane3 = new JScrollPane();
        tbl_Receipt_Reports = new JTable();
        lbl_PreviousBalance_Amt = new JLabel();
        lbl_PreviousBalance = new JLabel();

        PanelAcHead.setBackground(new Color(255, 255, 255));

        btnSave.setBackground(new Color(255, 255, 255));
        // Icons are loaded from /Images on the class path. A missing file makes getResource return
        // null, and construction then fails.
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
        // A click fires both mouseClicked and actionPerformed, so one click on Reset runs
        // btnResetActionPerformed twice. The second run finds the form already reset and leaves it
        // in the same state.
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
        // Delete and Print start disabled; Edit enables them.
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

        lbl_Pending.setText(".");

        txt_LoanId.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_LoanIdActionPerformed(evt);
            }
        });

        txt_CustomerId.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_CustomerIdActionPerformed(evt);
            }
        });

        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addComponent(lbl_Pending, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(txt_LoanId, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(txt_ReceiptId, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(txt_CustomerId, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(txt_LoanSchemeId, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 458, Short.MAX_VALUE)
                .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(PanelAcHeadLayout.createSequentialGroup()
                .addGroup(PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addGroup(PanelAcHeadLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(PanelAcHeadLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(lbl_Pending)
                            .addComponent(txt_LoanId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_ReceiptId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_CustomerId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_LoanSchemeId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        jPanel7.setPreferredSize(new Dimension(280, 76));

        dtp_L_ReceiptDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dtp_L_ReceiptDateActionPerformed(evt);
            }
        });
        // Any property change on the picker, not only its date, runs
        // dtp_L_ReceiptDatePropertyChange, which recomputes unless a bulk load is running.
        dtp_L_ReceiptDate.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                dtp_L_ReceiptDatePropertyChange(evt);
            }
        });

        txt_ReceiptNo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_ReceiptNoActionPerformed(evt);
            }
        });
        // Enter in the receipt number opens the receipt search.
        txt_ReceiptNo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_ReceiptNoKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_ReceiptNoKeyReleased(evt);
            }
        });

        lbl_ReceiptNo.setText("Receipt No");

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbl_ReceiptNo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(40, 40, 40)
                .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(txt_ReceiptNo)
                    .addComponent(dtp_L_ReceiptDate, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dtp_L_ReceiptDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lbl_ReceiptNo)
                    .addComponent(txt_ReceiptNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel9.setPreferredSize(new Dimension(280, 76));

        lbl_SchemeName.setText("Scheme Name");

        txt_SchemeName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_SchemeNameActionPerformed(evt);
            }
        });
        txt_SchemeName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_SchemeNameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_SchemeNameKeyReleased(evt);
            }
        });

        lbl_PaymentMode.setText("Payment Mode");

        // Placeholder items, replaced by loadcombo_PaymentType in the constructor.
        cbo_PaymentMode.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
            jPanel9Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel9Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel9Layout.createSequentialGroup()
                        .addComponent(lbl_SchemeName, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 17, Short.MAX_VALUE)
                        .addComponent(txt_SchemeName, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel9Layout.createSequentialGroup()
                        .addComponent(lbl_PaymentMode, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cbo_PaymentMode, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel9Layout.setVerticalGroup(
            jPanel9Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel9Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbl_SchemeName)
                    .addComponent(txt_SchemeName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel9Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cbo_PaymentMode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_PaymentMode))
                .addGap(11, 11, 11))
        );

        lbl_Previousblnce.setPreferredSize(new Dimension(280, 76));

        txt_InterestAmount.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_InterestAmountActionPerformed(evt);
            }
        });

        lbl_InterestAmount.setText("Interest Amount");

        txt_PrincipalAmount.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_PrincipalAmountActionPerformed(evt);
            }
        });

        lbl_PrincipalAmount.setText("Principle Amount");

        GroupLayout lbl_PreviousblnceLayout = new GroupLayout(lbl_Previousblnce);
        lbl_Previousblnce.setLayout(lbl_PreviousblnceLayout);
        lbl_PreviousblnceLayout.setHorizontalGroup(
            lbl_PreviousblnceLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lbl_PreviousblnceLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lbl_PreviousblnceLayout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(lbl_InterestAmount, GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE)
                    .addComponent(lbl_PrincipalAmount, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(lbl_PreviousblnceLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(txt_PrincipalAmount, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_InterestAmount, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        lbl_PreviousblnceLayout.setVerticalGroup(
            lbl_PreviousblnceLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lbl_PreviousblnceLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lbl_PreviousblnceLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbl_PrincipalAmount)
                    .addComponent(txt_PrincipalAmount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(lbl_PreviousblnceLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(txt_InterestAmount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_InterestAmount))
                .addGap(11, 11, 11))
        );

        jPanel13.setPreferredSize(new Dimension(280, 76));

        lbl_Balance.setText("Balance");

        lbl_PaymentAmount.setText("Rcpt Amount");

        txt_PaymentAmount.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_PaymentAmountActionPerformed(evt);
            }
        });
        // A key release in the payment field also recomputes the balance. Together with the
        // DocumentListener this means more than one recalculation per keystroke, each giving the
        // same result.
        txt_PaymentAmount.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_PaymentAmountKeyReleased(evt);
            }
        });

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel13Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lbl_PaymentAmount, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbl_Balance, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(jPanel13Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(txt_PaymentAmount, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                    .addComponent(txt_Balance))
                .addContainerGap())
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel13Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(txt_PaymentAmount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_PaymentAmount))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel13Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(txt_Balance, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_Balance))
                .addGap(11, 11, 11))
        );

        lbl_RegCode.setText("Reg Code");

        lbl_LoanNo.setText("Loan No");

        // Enter in Reg Code opens a loan search by registration code.
        txt_RegCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_RegCodeKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_RegCodeKeyReleased(evt);
            }
        });

        txt_LoanNo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_LoanNoActionPerformed(evt);
            }
        });
        // One of the two key listeners on txt_LoanNo; keyfun adds the other.
        txt_LoanNo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_LoanNoKeyPressed(evt);
            }
        });

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(lbl_RegCode, GroupLayout.DEFAULT_SIZE, 79, Short.MAX_VALUE)
                    .addComponent(lbl_LoanNo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED, 26, Short.MAX_VALUE)
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(txt_RegCode, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_LoanNo, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10))
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbl_LoanNo)
                    .addComponent(txt_LoanNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbl_RegCode)
                    .addComponent(txt_RegCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel8.setPreferredSize(new Dimension(280, 76));

        // Enter in Customer Code opens a loan search by customer code.
        txt_CustomerCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_CustomerCodeKeyPressed(evt);
            }
        });

        txt_CustomerName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_CustomerNameActionPerformed(evt);
            }
        });
        txt_CustomerName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_CustomerNameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_CustomerNameKeyReleased(evt);
            }
        });

        lbl_CustomerCode.setText("Customer Code");

        lbl_CustomerName.setText("Customer Name");

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(lbl_CustomerName, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbl_CustomerCode, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED, 30, Short.MAX_VALUE)
                .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(txt_CustomerName, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                    .addComponent(txt_CustomerCode))
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(txt_CustomerCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_CustomerCode))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(txt_CustomerName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_CustomerName))
                .addGap(11, 11, 11))
        );

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(jPanel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(jPanel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 7, Short.MAX_VALUE))
                    .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
                        .addGap(6, 6, 6)))
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(lbl_Previousblnce, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(10, 10, 10))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_Previousblnce, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel12, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.TRAILING, false)
                    .addComponent(jPanel8, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel9, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Placeholder model; Loan_Receipt_Customer_Reports replaces its rows and columns.
        tbl_LoanReceipt_.setModel(new DefaultTableModel(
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
        jScrollPane2.setViewportView(tbl_LoanReceipt_);

        // The transactions table sits in jScrollPane2, the viewport parent the report method
        // checks for.
        jTabbedPane1.addTab("Transactions   ", jScrollPane2);

        GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
            jPanel14Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel14Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel14Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel14Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 851, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel14Layout.setVerticalGroup(
            jPanel14Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel14Layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 263, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The entry tab comes first and is the one shown when the panel opens.
        tab_LoanReceipt.addTab("   Loan Receipt   ", jPanel14);

        txt_Rpt_CustName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_Rpt_CustNameActionPerformed(evt);
            }
        });
        txt_Rpt_CustName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_Rpt_CustNameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_Rpt_CustNameKeyReleased(evt);
            }
        });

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

        lbl_rpt_RegCode.setText("Reg Code");

        lbl_rpt_CustomerName.setText("Customer Name");

        jLabel3.setText("From Date");

        dtp_From.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                dtp_FromActionPerformed(evt);
            }
        });
        // Any property change of the From picker reloads the report, as does the To picker below.
        dtp_From.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                dtp_FromPropertyChange(evt);
            }
        });

        jLabel4.setText("To Date");

        dtp_To.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                dtp_ToPropertyChange(evt);
            }
        });

        jLabel5.setText("Scheme Name");

        txt_Rpt_SchemeName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_Rpt_SchemeNameActionPerformed(evt);
            }
        });
        txt_Rpt_SchemeName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_Rpt_SchemeNameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_Rpt_SchemeNameKeyReleased(evt);
            }
        });

        lbl_rpt_SchemeCode.setText("Scheme Code");

        txt_rpt_SchemeCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_rpt_SchemeCodeKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_rpt_SchemeCodeKeyReleased(evt);
            }
        });

        lbl_rpt_CustomerCode.setText("Customer Code");

        txt_rpt_CustomerCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_rpt_CustomerCodeKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_rpt_CustomerCodeKeyReleased(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(lbl_rpt_CustomerName, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                        .addComponent(lbl_rpt_CustomerCode, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(lbl_rpt_RegCode, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE))
                .addGap(35, 35, 35)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(txt_Rpt_RegCode, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_rpt_CustomerCode, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_Rpt_CustName, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING, false)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(lbl_rpt_SchemeCode, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(txt_rpt_SchemeCode, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(txt_Rpt_SchemeName)))
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel3, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                .addGap(36, 36, 36)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(dtp_From, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dtp_To, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGap(23, 23, 23)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(txt_rpt_LoanNo, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_rpt_CustCode, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(txt_rpt_LoanNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dtp_From, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(txt_rpt_CustCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dtp_To, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4))
                        .addGap(6, 6, 6)
                        .addComponent(lbl_rpt_RegCode))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel3)
                            .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(lbl_rpt_SchemeCode)
                                .addComponent(txt_rpt_SchemeCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(lbl_rpt_CustomerCode)
                                .addComponent(txt_rpt_CustomerCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(txt_Rpt_CustName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lbl_rpt_CustomerName)))
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(txt_Rpt_SchemeName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel5))))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(txt_Rpt_RegCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Placeholder model; Loan_Receipt_Reports replaces it.
        tbl_Receipt_Reports.setModel(new DefaultTableModel(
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
        jScrollPane3.setViewportView(tbl_Receipt_Reports);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(jScrollPane3)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                .addGap(32, 32, 32))
        );

        tab_LoanReceipt.addTab("   Reports   ", jPanel2);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(tab_LoanReceipt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(15, Short.MAX_VALUE)))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(543, Short.MAX_VALUE))
            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addContainerGap(48, Short.MAX_VALUE)
                    .addComponent(tab_LoanReceipt, GroupLayout.PREFERRED_SIZE, 528, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
            )
        );

        // Placeholder texts, replaced by Refresh_Receipt and Loan_Receipt_Customer_Reports.
        lbl_PreviousBalance_Amt.setText(".");

        lbl_PreviousBalance.setText(".");

        // The two previous-balance labels are laid out in parallel with jPanel1, starting 418
        // pixels from the panel's left edge at the top.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(418, 418, 418)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lbl_PreviousBalance_Amt, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_PreviousBalance, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(352, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lbl_PreviousBalance)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(lbl_PreviousBalance_Amt)
                .addContainerGap(553, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Same path as Ctrl+S in the key dispatcher.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        try {  
            SaveReceipt();
          
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e);
        }
    }//GEN-LAST:event_btnSaveActionPerformed

    /**
     * Switches to edit mode without loading anything. The receipt number becomes editable for its
     * Enter search, and Save turns into Update. Disabling Edit is what sends SaveReceipt to its
     * update path and lets delete_LoanRcpt proceed. isEditMode itself is set only when a receipt
     * is picked.
     */
    private void btnEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
        try {
            txt_ReceiptNo.requestFocus();
            txt_ReceiptNo.setEditable(true);
            btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btnSave.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btnDelete.setEnabled(true);
            btnPrint.setEnabled(true);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnEditActionPerformed

    private void btnResetMouseClicked(MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Performs a full reset: blank form, next receipt number, read-only computed fields, reloaded
     * report, new-receipt toolbar, and one empty row in the transactions table.
     */
    private void btnResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed

        try {
                      
            Refresh_Receipt();
            // Refresh_Receipt has already renumbered, so this second read returns the same number.
            set_ReceiptNO();
            txt_ReceiptNo.setEditable(false);
            txt_InterestAmount.setEditable(false);
            txt_PrincipalAmount.setEditable(false);
            Loan_Receipt_Reports();
            Reset_Btn();
            // CLEAR TABLE
            DefaultTableModel model = (DefaultTableModel) tbl_LoanReceipt_.getModel();
            // Emptied and then given one blank row, so the table keeps its columns but shows
            // nothing from the previous loan.
            model.setRowCount(0);
           // INSERT EMPTY ROW
            model.setRowCount(1);
            // Announces a structure change, so the view rebuilds its columns and drops the
            // right-alignment until transactions are loaded again.
            model.fireTableStructureChanged();
          
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    private void btnDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDeleteActionPerformed
        try {  
            delete_LoanRcpt();
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnDeleteActionPerformed

    private void btnPrintActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        try {
            print_Loan_Rcpt();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnPrintActionPerformed

    private void txt_LoanIdActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_LoanIdActionPerformed
    }//GEN-LAST:event_txt_LoanIdActionPerformed

    /**
     * Enter opens a search over receipt numbers containing the typed text, listing only the newest
     * receipt of each loan, which is the only receipt that may be updated or deleted.
     */
    private void txt_ReceiptNoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_ReceiptNoKeyPressed
        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                // ROW_NUMBER restarts for each LoanNo, newest ReceiptId first, so rn = 1 marks
                // each loan's newest receipt. The number filter is applied after that, so typing
                // an older receipt's number finds nothing.
                String strSearch = txt_ReceiptNo.getText().trim();
                str.append(strSearch);
                 // 1. Fetch the latest receipt of each loan for this company
                sql = "WITH LatestReceipts AS ("
                    + "    SELECT ReceiptId, ReceiptNo, RegCode, CustomerCode, CustomerName, LoanNo, ReceiptDate, "
                    + "           ROW_NUMBER() OVER(PARTITION BY LoanNo ORDER BY ReceiptId DESC) as rn "
                    + "    FROM vw_Loan_Receipt_Details "
                    + "    WHERE CompanyId = '" + Global_2.COM_ID + "' "
                    + ") "
                    + "SELECT ReceiptId, ReceiptNo, RegCode, CustomerCode, CustomerName, LoanNo, ReceiptDate FROM LatestReceipts "
                    + "WHERE rn = 1 AND ReceiptNo LIKE '%" + strSearch.replace("'", "''") + "%' "
                    + "ORDER BY ReceiptId ASC";

                System.out.println("Receipt Search SQL: " + sql);
                
                SearchDlgForm sdf = new SearchDlgForm(null, true);               
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Receipt No");
                sdf.setLocation(100, 300);
                sdf.setSize(800, 250);
                sdf.setVisible(true);
                
                // Process selection
                if (sdf.IdValue1 != null && !sdf.IdValue1.equals("0")) {
                    // IdValue1 = ReceiptId (Hidden), IdValue2 = ReceiptNo (Visible String)
                    set_ReceiptNo_Field(sdf.IdValue2,sdf.IdValue1); 
                }
                // Clears the pick on this dialog instance after use.
                sdf.IdValue1 = "0";
                sdf.IdValue2 = "";
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error during receipt search: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }//GEN-LAST:event_txt_ReceiptNoKeyPressed

    /**
     * Enter searches registrations whose customer code contains the text and loads the picked loan
     * for a new receipt.
     */
    private void txt_CustomerCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_CustomerCodeKeyPressed
         try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_CustomerCode.getText().trim();
                str.append(strSearch);

                sql = "SELECT DISTINCT LoanId, LoanNo, RegCode, CustCode, CustomerName "
                        + "FROM vw_LoanRegistration "
                        + "WHERE CustCode LIKE '%" + strSearch.replace("'", "''") + "%' "
                        + "AND CompanyId = '" + Global_2.COM_ID + "' "
                        + "ORDER BY LoanId ASC";

                System.out.println("sql: " + sql);
                
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Loan No");
                sdf.setLocation(100, 300);
                sdf.setSize(800, 250);
                sdf.setVisible(true);

                // The pick is read as a number, with IdValue1 passed as the loan id and IdValue2
                // as the loan number. A non-numeric or missing pick throws and is reported by the
                // catch.
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    set_LoanNo_Field(sdf.IdValue2,sdf.IdValue1);
                }
                sdf.IdValue1 = "0";
                sdf.IdValue1 = "0";
            }
        } catch (Exception e) {
            System.out.println("Exception in txt_LoanNoKeyPressed:");
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_txt_CustomerCodeKeyPressed

    private void txt_CustomerNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_CustomerNameActionPerformed
    }//GEN-LAST:event_txt_CustomerNameActionPerformed

    /**
     * Enter searches registrations by customer name, customer code or loan number, each as a
     * contains-match, and loads the picked loan.
     */
    private void txt_CustomerNameKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_CustomerNameKeyPressed
        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_CustomerName.getText().trim();
                str.append(strSearch);

                sql = "SELECT DISTINCT LoanId, LoanNo, RegCode, CustCode, CustomerName "
                        + "FROM vw_LoanRegistration "
                        + "WHERE (CustomerName LIKE '%" + strSearch.replace("'", "''") + "%' "
                        + "   OR CustCode LIKE '%" + strSearch.replace("'", "''") + "%' "
                        + "   OR LoanNo LIKE '%" + strSearch.replace("'", "''") + "%') "
                        + "AND CompanyId = '" + Global_2.COM_ID + "' "
                        + "ORDER BY LoanId ASC";

                System.out.println("sql: " + sql);
                
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Loan No");
                sdf.setLocation(100, 300);
                sdf.setSize(800, 250);
                sdf.setVisible(true);

                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    set_LoanNo_Field(sdf.IdValue2,sdf.IdValue1);
                }
                sdf.IdValue1 = "0";
                sdf.IdValue1 = "0";
            }
        } catch (Exception e) {
            System.out.println("Exception in txt_LoanNoKeyPressed:");
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_txt_CustomerNameKeyPressed

    private void txt_CustomerNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_CustomerNameKeyReleased
    }//GEN-LAST:event_txt_CustomerNameKeyReleased

    private void txt_InterestAmountActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_InterestAmountActionPerformed
    }//GEN-LAST:event_txt_InterestAmountActionPerformed

    private void txt_PaymentAmountKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_PaymentAmountKeyReleased
        updateRemainingBalance();
    }//GEN-LAST:event_txt_PaymentAmountKeyReleased

    private void txt_Rpt_CustNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_Rpt_CustNameActionPerformed
    }//GEN-LAST:event_txt_Rpt_CustNameActionPerformed

    private void txt_Rpt_CustNameKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_Rpt_CustNameKeyPressed
    }//GEN-LAST:event_txt_Rpt_CustNameKeyPressed

    /**
     * Clearing the hidden exact code lets the typed name take effect, since the report prefers the
     * code.
     */
    private void txt_Rpt_CustNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_Rpt_CustNameKeyReleased
        txt_rpt_CustCode.setText("");
        
        Loan_Receipt_Reports();
    }//GEN-LAST:event_txt_Rpt_CustNameKeyReleased

    /**
     * Enter opens a list of the company's registrations and copies the picked one into the report
     * filters.
     */
    private void txt_Rpt_RegCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_Rpt_RegCodeKeyPressed
        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_Rpt_RegCode.getText();
                str.append(strSearch);

                // Blanked before the query is built, so the LIKE patterns become '%%' and the list
                // holds every registration of the company, newest loan date first. The typed text
                // reaches the dialog only as its first argument.
                strSearch = "";

                // Fetch from loan registration view
                sql = "SELECT RegCode AS [HiddenCode], RegCode, CustCode, CustomerName, LoanNo "
                    + "FROM vw_LoanRegistration "
                    + "WHERE CompanyId = '" + Global_2.COM_ID + "' "
                    + "  AND (RegCode LIKE '%" + strSearch + "%' "
                    + "OR CustCode LIKE '%" + strSearch + "%' "
                    + "OR CustomerName LIKE '%" + strSearch + "%') "
                    + "ORDER BY LoanDate DESC";

                SearchDlgForm sdf = new SearchDlgForm(null, true);               
                sdf.setTable(str.toString(), sql); 
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Customer Name");
                sdf.setLocation(100, 300);
                sdf.setSize(450, 150);
                sdf.setVisible(true);

                // Process selection when IdValue1 holds the Register Code
                if (sdf.IdValue1 != null && !sdf.IdValue1.equals("0") && !sdf.IdValue1.isEmpty()) {
                    // IdValue1 holds the Hidden Code / RegCode String
                    String selectedRegCode = sdf.IdValue1; 
                    
                    // 1. Update the report fields
                    set_RegCode_Rpt_Fields(selectedRegCode);
                    
                    // 2. Trigger the report refresh
                     Loan_Receipt_Reports();
                }
                
                sdf.IdValue1 = "0";
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_txt_Rpt_RegCodeKeyPressed

    private void txt_PrincipalAmountActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_PrincipalAmountActionPerformed
    }//GEN-LAST:event_txt_PrincipalAmountActionPerformed

    private void txt_SchemeNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_SchemeNameActionPerformed
    }//GEN-LAST:event_txt_SchemeNameActionPerformed

    private void txt_CustomerIdActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_CustomerIdActionPerformed
    }//GEN-LAST:event_txt_CustomerIdActionPerformed

    /**
     * Enter searches schemes whose name contains the typed text, with no company condition, and
     * fills the scheme fields from the pick.
     */
    private void txt_SchemeNameKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_SchemeNameKeyPressed

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            try {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_SchemeName.getText();
                str.append(strSearch);
                strSearch = "";

                sql = "SELECT LoanSchemeId, SchemeCode, SchemeName, MinDays, "
                        + "MinLoanAmt, MaxLoanAmt FROM L_LoanScheme "
                        + "WHERE SchemeName LIKE '%" + str.toString().replace("'", "''") + "%'  ";

                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Scheme Name");
                sdf.setLocation(100, 300);
                sdf.setSize(800, 250);
                sdf.setVisible(true);

                // Value returned from search window
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    // The pick is used as the scheme id.
                    set_LoanScheme_Fields(Integer.parseInt(sdf.IdValue1));
                }

                sdf.IdValue1 = "0";
                
                    
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
            }
        }

    }//GEN-LAST:event_txt_SchemeNameKeyPressed

    /**
     * Each key release in the scheme name looks up the customer's newest loan under that scheme
     * name, trimmed and compared case-insensitively, and recalculates. It does nothing until a
     * customer id is set, and clearing the name clears the loan id.
     */
    private void txt_SchemeNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_SchemeNameKeyReleased
     try {
        String customerId = txt_CustomerId.getText().trim();
        String schemeName = txt_SchemeName.getText().trim();

        if (customerId.isEmpty()) {
            System.out.println("Please select a Customer first!");
            return;
        }

        if (schemeName.isEmpty()) {
            txt_LoanId.setText("");
            return;
        }

        // Newest by LoanId, so a customer with two loans on the same scheme gets the later one.
        String sql = "SELECT TOP 1 LoanId FROM vw_LoanRegistration "
                   + "WHERE CustomerId = ? "
                   + "  AND LOWER(LTRIM(RTRIM(SchemeName))) = LOWER(LTRIM(RTRIM(?))) "
                   + "  AND CompanyId = ? "
                   + "ORDER BY LoanId DESC";
        
        PreparedStatement ps = prepare(sql, customerId, schemeName, String.valueOf(Global_2.COM_ID));
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            String loanId = rs.getString("LoanId");
            txt_LoanId.setText(loanId);

            // Recalculates with this loan id in whatever mode the form is currently in.
            calculateLoanReceiptDetails();
       
        } else {
            System.out.println("No matching loan found for this customer and scheme.");
            txt_LoanId.setText("");
        }
        rs.close();
        ps.close();
    } catch (Exception ex) {
        ex.printStackTrace();
    }
    }//GEN-LAST:event_txt_SchemeNameKeyReleased

    /**
     * Enter searches by registration code and loads the picked loan, like the Loan No search.
     */
    private void txt_RegCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_RegCodeKeyPressed
         try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_RegCode.getText().trim();
                str.append(strSearch);

                sql = "SELECT DISTINCT LoanId, LoanNo, RegCode, CustCode, CustomerName "
                        + "FROM vw_LoanRegistration "
                        + "WHERE RegCode LIKE '%" + strSearch.replace("'", "''") + "%' "
                        + "AND CompanyId = '" + Global_2.COM_ID + "' "
                        + "ORDER BY LoanId ASC";

                System.out.println("sql: " + sql);
                
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search RegCode");
                sdf.setLocation(100, 300);
                sdf.setSize(800, 250);
                sdf.setVisible(true);

                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    set_LoanNo_Field(sdf.IdValue2,sdf.IdValue1);
                }
                sdf.IdValue1 = "0";
                sdf.IdValue1 = "0";
            }
        } catch (Exception e) {
            System.out.println("Exception in txt_LoanNoKeyPressed:");
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_txt_RegCodeKeyPressed

    /**
     * On Enter, moves on if a loan is already loaded, and otherwise searches loan numbers,
     * customer names and registration codes containing the text. Typing any character clears the
     * loaded loan id, so the next Enter searches again.
     */
    private void txt_LoanNoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_LoanNoKeyPressed
      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
             // A loan id of "0" counts as none loaded.
             if (!txt_LoanId.getText().trim().isEmpty() 
                    && !txt_LoanId.getText().trim().equals("0")) {
                // If LoanId is already retrieved, just move to next step
                cbo_PaymentMode.requestFocus();
                return;
            }
        
         
            try {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_LoanNo.getText().trim();
                str.append(strSearch);
                // Quotes are doubled for the SQL text, while the dialog receives the text as
                // typed.
                String escapedSearch = strSearch.replace("'", "''");

                sql = "SELECT DISTINCT LoanId, LoanNo, RegCode, CustCode, CustomerName "
                        + "FROM vw_LoanRegistration "
                        + "WHERE (LoanNo LIKE '%" + escapedSearch + "%' OR CustomerName LIKE '%" + escapedSearch + "%' OR   RegCode LIKE '%" + escapedSearch + "%') "
                        + "AND CompanyId = '" + Global_2.COM_ID + "' "
                        + "ORDER BY LoanId ASC";

                System.out.println("sql: " + sql);
                
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Loan No");
                sdf.setLocation(100, 300);
                sdf.setSize(800, 250);
                sdf.setVisible(true);

                // set_LoanNo_Field fills txt_LoanId, so the second call from keyfun's listener
                // takes the early return.
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    set_LoanNo_Field(sdf.IdValue2,sdf.IdValue1);
                }
                sdf.IdValue1 = "0";
                sdf.IdValue1 = "0";
            } catch (Exception e) {
                System.out.println("Exception in txt_LoanNoKeyPressed:");
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, e.getMessage());
            }
        } else if (evt.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            // The loan number is being changed, so the next Enter searches for it again.
            txt_LoanId.setText("");
        }
     
    }//GEN-LAST:event_txt_LoanNoKeyPressed

    /**
     * Fires on any property change of the picker, so the report can reload more often than the
     * date actually changes.
     */
    private void dtp_FromPropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_dtp_FromPropertyChange
         Loan_Receipt_Reports();
    }//GEN-LAST:event_dtp_FromPropertyChange

    private void dtp_ToPropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_dtp_ToPropertyChange
       Loan_Receipt_Reports();
    }//GEN-LAST:event_dtp_ToPropertyChange

   

    private void txt_ReceiptNoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_ReceiptNoKeyReleased
    }//GEN-LAST:event_txt_ReceiptNoKeyReleased

    private void txt_PaymentAmountActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_PaymentAmountActionPerformed
    }//GEN-LAST:event_txt_PaymentAmountActionPerformed

    private void txt_LoanNoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_LoanNoActionPerformed
    }//GEN-LAST:event_txt_LoanNoActionPerformed

    private void txt_Rpt_RegCodeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_Rpt_RegCodeActionPerformed
    }//GEN-LAST:event_txt_Rpt_RegCodeActionPerformed

    private void dtp_FromActionPerformed(ActionEvent evt) {//GEN-FIRST:event_dtp_FromActionPerformed
    }//GEN-LAST:event_dtp_FromActionPerformed

    private void txt_Rpt_SchemeNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_Rpt_SchemeNameActionPerformed
    }//GEN-LAST:event_txt_Rpt_SchemeNameActionPerformed

    private void txt_Rpt_SchemeNameKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_Rpt_SchemeNameKeyPressed
       
    }//GEN-LAST:event_txt_Rpt_SchemeNameKeyPressed

    /**
     * Reloads the report on every key release, so the table follows the scheme name as it is
     * typed.
     */
    private void txt_Rpt_SchemeNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_Rpt_SchemeNameKeyReleased
         Loan_Receipt_Reports();
    }//GEN-LAST:event_txt_Rpt_SchemeNameKeyReleased

    private void txt_RegCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_RegCodeKeyReleased
    }//GEN-LAST:event_txt_RegCodeKeyReleased

    /**
     * Reloads on every key release in the report's registration code, so its contains-filter
     * follows the typing.
     */
    private void txt_Rpt_RegCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_Rpt_RegCodeKeyReleased
      Loan_Receipt_Reports();
    }//GEN-LAST:event_txt_Rpt_RegCodeKeyReleased

    /**
     * Any property change of the picker reaches here, not only a new date; the guard stops bulk
     * loads from recalculating halfway through.
     */
    private void dtp_L_ReceiptDatePropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_dtp_L_ReceiptDatePropertyChange
    if (isDataLoading) return;
    calculateLoanReceiptDetails();   // recalculates interest for the new receipt date
    }//GEN-LAST:event_dtp_L_ReceiptDatePropertyChange

    private void txt_rpt_SchemeCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_SchemeCodeKeyPressed
    }//GEN-LAST:event_txt_rpt_SchemeCodeKeyPressed

    /**
     * Reloads on every key release, applying the scheme code as a contains-filter.
     */
    private void txt_rpt_SchemeCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_SchemeCodeKeyReleased
         Loan_Receipt_Reports();    
    }//GEN-LAST:event_txt_rpt_SchemeCodeKeyReleased

    /**
     * Enter searches C_Customer for codes containing the text and applies the pick as the report's
     * customer filter.
     */
    private void txt_rpt_CustomerCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_CustomerCodeKeyPressed

        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_rpt_CustomerCode.getText();
                str.append(strSearch);
                // Blanked, but the query below uses str, which still holds the typed text.
                strSearch = "";

                sql = "SELECT  C_RegId,C_Code,C_FirstName,C_MiddleName,C_LastName FROM "
                        + " C_Customer where C_Code LIKE '%" + str.toString().replace("'", "''") + "%'  order by C_RegId asc";
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Customer Code");
                sdf.setLocation(100, 300);
                sdf.setSize(800, 200);
                sdf.setVisible(true);

                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    // The pick is taken as the customer's registration id.
                    set_Customer_rpt_Field(Integer.parseInt(sdf.IdValue1));
                }
                sdf.IdValue1 = "0";
              
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_txt_rpt_CustomerCodeKeyPressed

    /**
     * Reloads on every key release, applying the visible customer code as a contains-filter.
     */
    private void txt_rpt_CustomerCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_rpt_CustomerCodeKeyReleased
        Loan_Receipt_Reports();
    }//GEN-LAST:event_txt_rpt_CustomerCodeKeyReleased

    private void txt_ReceiptNoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_ReceiptNoActionPerformed
    }//GEN-LAST:event_txt_ReceiptNoActionPerformed

    private void dtp_L_ReceiptDateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_dtp_L_ReceiptDateActionPerformed
    }//GEN-LAST:event_dtp_L_ReceiptDateActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Switches to Nimbus when it is installed; otherwise the default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is logged, and startup continues with the default look.
            Logger.getLogger(Loan_Receipt_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Loan_Receipt_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Loan_Receipt_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Loan_Receipt_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */

        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Copies the server and database into InfineLib_2 again; the constructor also
                // copies the user and password.
                InfineLib_2.localhost = Global_2.localhost;
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                JFrame f = new JFrame();
                // Construction queries the database, so Global_2 must already hold working
                // connection values when main runs.
                Loan_Receipt_Pnl p = new Loan_Receipt_Pnl();
                f.getContentPane().add(p);
                f.setSize(910, 640);
                // Closing the window only disposes it, whereas Escape in the key dispatcher ends
                // the program.
                f.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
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
     * A raw type that holds ComboItem objects after loadcombo_PaymentType; SaveReceipt casts the
     * selection back.
     */
    private JComboBox cbo_PaymentMode;
    private JXDatePicker dtp_From;
    /**
     * Its date sets the end of the interest period and is stored as dd/MM/yyyy text.
     */
    private JXDatePicker dtp_L_ReceiptDate;
    private JXDatePicker dtp_To;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel2;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane1;
    private JLabel lbl_Balance;
    private JLabel lbl_CustomerCode;
    private JLabel lbl_rpt_RegCode;
    private JLabel lbl_CustomerName;
    private JLabel lbl_rpt_CustomerName;
    private JLabel lbl_InterestAmount;
    /**
     * Written by both calculateLoanReceiptDetails and Loan_Receipt_Customer_Reports, and read by
     * updateRemainingBalance and SaveReceipt. Whichever method wrote it last decides the base
     * balance that is used and saved.
     */
    private JLabel lbl_PreviousBalance_Amt;
    private JLabel lbl_LoanNo;
    private JLabel lbl_PaymentAmount;
    private JLabel lbl_PaymentMode;
    private JLabel lbl_Pending;
    private JLabel lbl_PreviousBalance;
    private JPanel lbl_Previousblnce;
    private JLabel lbl_PrincipalAmount;
    private JLabel lbl_ReceiptNo;
    private JLabel lbl_RegCode;
    private JLabel lbl_SchemeName;
    private JLabel lbl_rpt_CustomerCode;
    private JLabel lbl_rpt_SchemeCode;
    private JTabbedPane tab_LoanReceipt;
    private JTable tbl_LoanReceipt_;
    private JTable tbl_Receipt_Reports;
    private JTextField txt_Balance;
    private JTextField txt_CustomerCode;
    private JTextField txt_CustomerId;
    private JTextField txt_CustomerName;
    private JTextField txt_InterestAmount;
    /**
     * Hidden. A non-empty numeric value means a loan is loaded, and every calculation reads it.
     */
    private JTextField txt_LoanId;
    private JTextField txt_LoanNo;
    private JTextField txt_LoanSchemeId;
    /**
     * The only amount the user types; principal and balance follow from it.
     */
    private JTextField txt_PaymentAmount;
    private JTextField txt_PrincipalAmount;
    /**
     * Hidden. Empty means a new receipt; filled means a saved receipt is loaded for update or
     * delete.
     */
    private JTextField txt_ReceiptId;
    /**
     * Holds the proposed number for a new receipt or the loaded receipt's number, and serves as
     * the search field in edit mode.
     */
    private JTextField txt_ReceiptNo;
    private JTextField txt_RegCode;
    private JTextField txt_Rpt_CustName;
    private JTextField txt_Rpt_RegCode;
    private JTextField txt_Rpt_SchemeName;
    private JTextField txt_SchemeName;
    private JTextField txt_rpt_CustomerCode;
    /**
     * Hidden exact customer-code filter for the report, taking precedence over the customer name.
     */
    private JTextField txt_rpt_CustCode;
    /**
     * Hidden loan-number filter for the report, matching loan numbers or receipt numbers.
     */
    private JTextField txt_rpt_LoanNo;
    private JTextField txt_rpt_SchemeCode;
    // End of variables declaration//GEN-END:variables
}
