/*
 * Swing panel that creates, updates and deletes sub registrations in the C_Reg table and lists
 * them in two grids. On the entry tab the user picks a chitty, then an existing registration code,
 * whose next free sub code is worked out, then a customer and an agent, all through search
 * dialogs. Save writes the form as an insert or, in edit mode, an update. Edit mode has no flag of
 * its own: a disabled btnEdit means edit mode, and Reset re-enables it. The Reports tab fills its
 * grid from hidden id filters or from three typed text filters.
 */
package ObtaVan;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.Painter;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Every query and update runs on the one DbConn held by the panel, from Swing listeners on the
 * event thread, so a slow database call freezes the whole window until it returns.
 */
public class C_Reg_Sub_Pnl extends JPanel {

    /**
     * Shared connection wrapper. Its stmt runs the queries built by string concatenation, and its
     * underlying Connection backs every PreparedStatement made by prepare(), so both paths use the
     * same session.
     */
    DbConn con;
    /**
     * Formats RegDate when saving and parses it back when loading. Writer and reader must keep the
     * same dd-MM-yyyy pattern, or the dateFormat.parse call in the loader throws for rows saved
     * earlier.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    Color light_blue = Global_2.light_blue;
    /**
     * Scratch values shared by every method and overwritten by whichever method runs last. For
     * example, ChittyId is set by the sub-code search, the loader, both grid builders and the
     * Reports lookups. Read the form fields when a current value is needed, not these.
     */
    String RegId, RegNo, RegCode, RegCustId, RegDate, RegChittyId, RegChName, RegChittyNo, ChittyCode, RegCusName, RegCusCode, RegNomName, RegReltn, RegNomAdd1, RegNomAdd2, RegChittySala, RegNODiv, alwdChittalNos, RegLastPaidAmt, RegLastInstAmt, RegClctnAgentid, isDailyCollection, ChittyId, CusRegId, SubRegId, SubRegCode;
    /**
     * Text of the query being built. sql1 and sql2 hold the WHERE and ORDER BY pieces that the
     * grid builders append to sql before running it.
     */
    String sql = "", sql1 = "", sql2 = "";
    /**
     * Running serial number written into the "Slno" column while a grid is filled. It is set back
     * to 1 before and after each fill.
     */
    int rowCount = 0;

  /**
   * Component creation has to come first, because every later step in this constructor touches the
   * fields that initComponents assigns.
   */
  public C_Reg_Sub_Pnl() {
        initComponents();
        // The four connection settings are copied from Global_2 into the InfineLib_2 statics
        // before the DbConn is constructed.
        InfineLib_2.DatabaseName=Global_2.DatabaseName;
        InfineLib_2.localhost= Global_2.localhost;
        InfineLib_2.DUName=Global_2.UName;
        InfineLib_2.DPwd=Global_2.UPwd;
        con = new DbConn();
        // Starts the registration date at today. The display pattern matches the dateFormat field,
        // so what the user sees is what Save writes.
        dtp_SamRegDate.setDate(Calendar.getInstance().getTime());
        dtp_SamRegDate.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        // These hidden fields carry database ids picked through the search dialogs. An empty text
        // in any of them means nothing has been picked yet.
        txt_RegId.setVisible(false);
        txt_RegChittyId.setVisible(false);
        txt_RegCustId.setVisible(false);
        txt_AgentId.setVisible(false);
        // Reg No stays disabled until Edit is pressed. Sub Reg Code stays disabled because
        // set_SubRegCode computes it rather than the user typing it.
        txt_RegNo.setEnabled(false);
        txt_SubRegCode.setEnabled(false); 
        txt_alwdSubCode.setEditable(false);
        txt_alwdChittalNos.setEditable(false);
        txt_RegChittyId1.setVisible(false);
        txt_RegCustId1.setVisible(false);
        // Both Reports filter ids are still empty here, so the first fill lists every registration
        // of the current company.
        SetTable_ChittyReports();
        // Widths are applied after the fill because setDataVector rebuilds the table's columns and
        // discards the widths set earlier.
        table_ColumnWidth();
        Text_Style();
        ToolTips();
        // Replaces the generated "Weekly"/"Monthly" placeholder strings with ComboItem entries.
        // The listener added next casts every selection to ComboItem, so the strings must be gone
        // before it is attached.
        cbo_SubRegCode_loadcombo();
        InfineLib_2.setNewTableHead(tbl_CReg_Reports_);
        InfineLib_2.HeaderRenderer_Align(tbl_CReg_Reports_);
        InfineLib_2.setNewTableHead(tbl_SubReg_Reports);
        InfineLib_2.HeaderRenderer_Align(tbl_SubReg_Reports);
        // Attached only after the items are loaded. The events fired by removeAllItems and addItem
        // during loading therefore never reach this cast-and-copy listener.
        cbo_SubReg.addActionListener(new cbo_SubRegCode_ActionListener());
        // Ends construction in new mode: the form is cleared, the next Reg No is computed and both
        // grids are filled without filters.
        btnResetActionPerformed(null);
    }
    /**
     * Applies colours, rounded borders, the focus highlighter and the Nimbus painters to the
     * generated components. It overrides several settings made in initComponents, so it must run
     * after that method.
     */
    private void Text_Style() {
        tbl_CReg_Reports_.getTableHeader().setBackground(light_blue);
        tbl_CReg_Reports_.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        jScrollPane1.getViewport().setBackground(light_blue);
        jScrollPane1.setBorder(new LineBorder(Color.WHITE, 1));
        tbl_SubReg_Reports.getTableHeader().setBackground(light_blue);
        tbl_SubReg_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        jScrollPane3.getViewport().setBackground(light_blue);
        jScrollPane3.setBorder(new LineBorder(Color.WHITE, 1));
        jScrollPane2.getViewport().setBackground(light_blue);
        jScrollPane2.setBorder(new LineBorder(Color.WHITE, 1));
        txt_AgentId.setBorder(new RoundedCornerBorder());
        txt_RegChittyCode.setBorder(new RoundedCornerBorder());
        txt_RegChittyId.setBorder(new RoundedCornerBorder());
        txt_RegChittyId1.setBorder(new RoundedCornerBorder());
        txt_RegChittyName.setBorder(new RoundedCornerBorder());
        txt_RegChittyName1.setBorder(new RoundedCornerBorder());
        txt_RegChittySala.setBorder(new RoundedCornerBorder());
        txt_RegClctnAgent.setBorder(new RoundedCornerBorder());
        txt_RegCode.setBorder(new RoundedCornerBorder());
        txt_SubRegCode.setBorder(new RoundedCornerBorder());
        txt_RegCusCode.setBorder(new RoundedCornerBorder());
        txt_AgentName.setBorder(new RoundedCornerBorder());
        txt_RegCusName.setBorder(new RoundedCornerBorder());
        txt_RegCusName1.setBorder(new RoundedCornerBorder());
        txt_RegCustId.setBorder(new RoundedCornerBorder());
        txt_RegCustId1.setBorder(new RoundedCornerBorder());
        txt_RegId.setBorder(new RoundedCornerBorder());
        txt_RegLastInstAmt.setBorder(new RoundedCornerBorder());
        txt_RegLastPaidAmt.setBorder(new RoundedCornerBorder());
        txt_RegNODiv.setBorder(new RoundedCornerBorder());
        txt_alwdChittalNos.setBorder(new RoundedCornerBorder());
        txt_RegRelation.setBorder(new RoundedCornerBorder());
        txt_RegNomName.setBorder(new RoundedCornerBorder());
        txt_RegNo.setBorder(new RoundedCornerBorder());
        txt_alwdSubCode.setBorder(new RoundedCornerBorder());
        // Reg No is drawn transparent and centred so that, while disabled, it reads as a label on
        // the blue panel rather than as an input box.
        txt_RegNo.setBackground(light_blue);
        txt_RegNo.setHorizontalAlignment(SwingConstants.CENTER);
        txt_RegNo.setOpaque(false);

        PanelAcHead.setBackground(light_blue);
        jPanel1.setBackground(light_blue);
        jPanel2.setBackground(light_blue);
        jPanel3.setBackground(light_blue);
        jPanel4.setBackground(light_blue);
        jPanel5.setBackground(light_blue);
        jPanel6.setBackground(light_blue);
        jPanel7.setBackground(light_blue);
        jPanel8.setBackground(light_blue);
        jPanel9.setBackground(light_blue);
        jPanel10.setBackground(light_blue);
        jPanel11.setBackground(light_blue);
        jPanel12.setBackground(light_blue);
        jPanel13.setBackground(light_blue);
        jPanel14.setBackground(light_blue);
        jPanel15.setBackground(light_blue);
        jPanel16.setBackground(light_blue);
        jPanel17.setBackground(light_blue);
        jPanel19.setBackground(light_blue);

        jPanel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel2.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel3.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel4.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel5.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel6.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel7.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel8.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel9.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel10.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel11.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel12.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel13.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel14.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel15.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel16.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel17.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        jPanel19.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        // Nimbus painters so the disabled Reg No field blends with the panel background
        UIDefaults overrides = new UIDefaults();
        overrides.put("TextField.background", new ColorUIResource(Color.red));
        // Under Nimbus, once Edit enables txt_RegNo, its whole background is filled with this
        // reddish colour, so the field stands out while the panel is in edit mode.
        overrides.put("TextField[Enabled].backgroundPainter", new Painter<JTextField>() {
            @Override
            public void paint(Graphics2D g, JTextField component, int width, int height) {

                g.setColor(new Color(255, 128, 128));

                g.fill(new Rectangle(0, 0, width, height));
            }
        });
        overrides.put("TextField[Disabled].backgroundPainter",
                new Painter<JTextField>() {
                    @Override
                    public void paint(Graphics2D g, JTextField component,
                            int width, int height) {

                        g.setColor(light_blue);
                        Insets insets = component.getInsets();
                        g.fill(new Rectangle(insets.left, insets.top, width,
                                height));
                    }
                });
        // The "Nimbus.Overrides" client property is read only by the Nimbus look and feel. Under
        // any other look and feel both painters are ignored and the field keeps its default
        // background.
        txt_RegNo.putClientProperty("Nimbus.Overrides", overrides);
        // Keeps the disabled Reg No text black instead of the greyed default, so the number stays
        // readable in new mode.
        txt_RegNo.setDisabledTextColor(Color.BLACK);
        
        // The same highlighter listener instance from InfineLib_2 is shared by every field. Any
        // field added to the form needs its own addFocusListener call to get the same focus
        // behaviour.
        txt_AgentId.addFocusListener(InfineLib_2.highlighter);
        txt_RegChittyCode.addFocusListener(InfineLib_2.highlighter);
        txt_RegChittyId.addFocusListener(InfineLib_2.highlighter);
        txt_RegChittyId1.addFocusListener(InfineLib_2.highlighter);
        txt_RegChittyName.addFocusListener(InfineLib_2.highlighter);
        txt_RegChittyName1.addFocusListener(InfineLib_2.highlighter);
        txt_RegChittySala.addFocusListener(InfineLib_2.highlighter);
        txt_RegClctnAgent.addFocusListener(InfineLib_2.highlighter);
        txt_RegCode.addFocusListener(InfineLib_2.highlighter);
        txt_RegCusCode.addFocusListener(InfineLib_2.highlighter);
        txt_RegCusName.addFocusListener(InfineLib_2.highlighter);
        txt_RegCusName1.addFocusListener(InfineLib_2.highlighter);
        txt_RegCustId.addFocusListener(InfineLib_2.highlighter);
        txt_RegCustId1.addFocusListener(InfineLib_2.highlighter);
        txt_RegId.addFocusListener(InfineLib_2.highlighter);
        txt_RegLastInstAmt.addFocusListener(InfineLib_2.highlighter);
        txt_RegLastPaidAmt.addFocusListener(InfineLib_2.highlighter);
        txt_RegNODiv.addFocusListener(InfineLib_2.highlighter);
        txt_alwdChittalNos.addFocusListener(InfineLib_2.highlighter);
        txt_RegRelation.addFocusListener(InfineLib_2.highlighter);
        txt_RegNomName.addFocusListener(InfineLib_2.highlighter);
        txt_RegNo.addFocusListener(InfineLib_2.highlighter);
        txt_SubRegCode.addFocusListener(InfineLib_2.highlighter);
        txt_alwdSubCode.addFocusListener(InfineLib_2.highlighter);
    }
    /**
     * Sets HTML tooltips and strips the border, fill and focus painting from the six toolbar
     * buttons, so only their icons show. The tooltip is the only text a button carries.
     */
    private void ToolTips() {
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export to Excel");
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
        btnExport.setBorderPainted(false);
        btnExport.setContentAreaFilled(false);
        btnExport.setFocusPainted(false);
        btnExport.setOpaque(false);
    }
    /**
     * Puts the toolbar in new mode: Edit enabled, Delete and Print disabled, and Reg No locked.
     * The Save icon and tooltip go back to "Save", undoing what btnEditActionPerformed changed.
     */
    private void Reset_Btn() {
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("Save");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
        btnPrint.setEnabled(false);
         txt_RegNo.setEnabled(false);
    }
    /**
     * Proposes the next registration number for the current company and financial year and writes
     * it into txt_RegNo, which Save then stores as RegNo.
     */
    private void set_RegNo() {
        try {
            // The CAST makes MAX compare numbers, not text, so "10" ranks above "9". COALESCE
            // turns the NULL that MAX gives on an empty table into 0.
            sql = "SELECT  COALESCE(MAX(CAST(RegNo AS INT) ), 0)   as maxRegNo FROM C_Reg where  companyid='" + Global_2.COM_ID + "' and FinYearId= '" + Global_2.FIN_ID + "'";
            System.out.println(sql);
            ResultSet rs1 = con.stmt.executeQuery(sql);
            // A MAX without GROUP BY always yields exactly one row, so this loop body runs once.
            while (rs1.next()) {
                int maxRegNo = Integer.parseInt(rs1.getString("maxRegNo"));
                int IntRegNo = 1;
                // With a stored maximum of 41, the field gets "42". With no rows, the maximum is
                // 0, so the else branch writes "1".
                if (IntRegNo <= maxRegNo) {
                    txt_RegNo.setText(String.valueOf(maxRegNo + 1));
                } else {
                     txt_RegNo.setText(String.valueOf(IntRegNo));
                }
            }
        } catch (Exception ex) {
            // On a query or parse failure the message is shown and txt_RegNo keeps whatever text
            // it had before.
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    private void set_RegCode_Old(int value, String ChName) {
        try {
            String CName = ChName.substring(0, 3);
            String CName1 = CName + "/";
            sql = "SELECT  COALESCE(MAX(CAST(REPLACE(REPLACE(RegCode, ?, ''),'/','')AS INT) ), 0)   as maxRegCode FROM C_Reg where RegChittyId=? and companyid=? and FinYearId= ?";
            System.out.println(sql);
            ResultSet rs1 = prepare(sql, CName, value, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            while (rs1.next()) {
                int maxRegCode = Integer.parseInt(rs1.getString("maxRegCode"));
                int IntRegCode = 1;
                if (IntRegCode <= maxRegCode) {
                    txt_RegCode.setText(CName1 + String.valueOf(maxRegCode + 1));
                } else {
                    txt_RegCode.setText(CName1 + String.valueOf(IntRegCode));
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    /**
     * Clears every entry-tab field, including the hidden id fields, and proposes a fresh Reg No.
     * It does not touch the toolbar mode; Reset_Btn does that separately.
     */
    public void Refresh_SamReg() {
        try {
            txt_RegId.setText(null);
            txt_RegCode.setText(null);
            txt_SubRegCode.setText(null);
            // Resets the combined-code label to its bare prefix. set_SubRegCode later appends
            // RegCode and the sub code to it.
            lbl_RegCode_SubRegCode.setText("Final Reg Code: " );
            dtp_SamRegDate.setDate(new Date());
            txt_RegChittyId.setText(null);
            txt_RegChittyName.setText(null);
            txt_RegChittyCode.setText(null);
            txt_RegCustId.setText(null);
            txt_RegCusName.setText(null);
            txt_RegCusCode.setText(null);
            txt_RegNomName.setText(null);
            txt_RegRelation.setText(null);
            txt_RegNomAdd1.setText(null);
            txt_RegChittySala.setText(null);            
            txt_RegNODiv.setText(null);
            txt_RegLastPaidAmt.setText(null);
            txt_RegLastInstAmt.setText(null);
            txt_RegClctnAgent.setText(null);
            txt_AgentId.setText(null);
            txt_alwdChittalNos.setText(null);
            txt_alwdSubCode.setText(null);
            chk_DailyCollection.setSelected(false);
            // Runs in the middle of clearing, so the proposed Reg No always reflects the database
            // at reset time, not a stale earlier value.
            set_RegNo();
            // Also clears the Reports tab's hidden chitty and customer ids. The
            // SetTable_ChittyReports call that follows a reset is therefore unfiltered.
            txt_RegChittyId1.setText(null);
            txt_RegChittyName1.setText(null);
            txt_RegCustId1.setText(null);
            txt_RegCusName1.setText(null);
            // Focus goes to the chitty name field because a chitty must be picked before the Reg
            // Code, customer and agent searches will run.
            txt_RegChittyName.requestFocus();
            InfineLib_2.setSelectedValue(cbo_SubReg, 0);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
    
    /**
     * Each item's id is the count of sub codes allowed for one registration code. Choosing "2 Sub
     * Reg" stores SubRegId "2", which lets set_SubRegCode hand out sub codes 1 and 2 but refuse 3.
     */
    private void cbo_SubRegCode_loadcombo() {
        try {
            cbo_SubReg.removeAllItems();
            cbo_SubReg.addItem(new ComboItem("1", "Normal"));
            cbo_SubReg.addItem(new ComboItem("2", "2 Sub Reg"));
            cbo_SubReg.addItem(new ComboItem("4", "4 Sub Reg"));            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }
    /**
     * Mirrors the chosen item's id into the read-only Sub Code box and into SubRegId. It assumes
     * every combo item is a ComboItem; any other item type makes the cast throw.
     */
    class cbo_SubRegCode_ActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            ComboItem SubDivision = (ComboItem) cbo_SubReg.getSelectedItem();
            SubRegId = SubDivision.getid();
            txt_alwdSubCode.setText(SubRegId);
        }
    }
    /**
     * Validates the form and, after a Yes in the confirm dialog, either updates the loaded row or
     * inserts a new one, then resets the panel. A No leaves the form as it was.
     */
    private void Save_SamReg() {
        try {
            // SubRegId is taken from the combo at save time, not from the scratch field, so the
            // stored value always matches the visible selection.
            ComboItem SubDivision=(ComboItem) cbo_SubReg.getSelectedItem();
            SubRegId=SubDivision.getid();
            RegId = txt_RegId.getText();
            RegNo=txt_RegNo.getText();
            RegCode=txt_RegCode.getText();
            SubRegCode=txt_SubRegCode.getText();
            // A cleared date picker returns null, which makes format throw. The outer catch then
            // shows the error and nothing is written.
            RegDate = dateFormat.format(dtp_SamRegDate.getDate());          
            RegChittyId = txt_RegChittyId.getText();
            RegChName=txt_RegChittyName.getText();
            RegChittyNo=txt_RegChittyCode.getText();
            RegCustId = txt_RegCustId.getText();
            RegCusName=txt_RegCusName.getText();
            RegCusCode=txt_RegCusCode.getText();
            RegNomName=txt_RegNomName.getText();
            RegReltn=txt_RegRelation.getText();             
            RegNomAdd1=txt_RegNomAdd1.getText();
            // RegNomAdd2 is always saved empty. The form has a single address area, which goes to
            // RegNomAdd1.
            RegNomAdd2="";
            RegChittySala=txt_RegChittySala.getText();           
            RegNODiv=txt_RegNODiv.getText();
            RegLastPaidAmt=txt_RegLastPaidAmt.getText();
            RegLastInstAmt=txt_RegLastInstAmt.getText();
            RegClctnAgentid=txt_AgentId.getText();
            alwdChittalNos=txt_alwdChittalNos.getText();
            // DailyClctn is stored as the text "1" or "0". The loader selects the checkbox only
            // when the stored value is exactly "1".
            if(chk_DailyCollection.isSelected())
                isDailyCollection="1";
            else
                isDailyCollection="0";
            // Checks the hidden chitty id, not the visible chitty name, so a name typed without
            // picking from the search dialog does not count.
            if (txt_RegChittyId.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(null, "Error you didn't Choose Chitty , please try again...!", "Chitty Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            System.out.println("RegCode" + RegCode);

            // Strips the first three letters of the chitty name plus "/" from RegCode and compares
            // the remaining number with the allowed count. For name "Gold Star", RegCode "Gol/45"
            // leaves 45; with an allowed count of 40, 40 < 45 and the save stops. A blank count or
            // a non-numeric remainder throws, and the catch reports it.
            if (Integer.parseInt(alwdChittalNos) < Integer.parseInt(RegCode.replaceAll("" + RegChName.substring(0, 3) + "/", ""))) {
                JOptionPane.showMessageDialog(this, "Allowed maximum Nos", "Chittal Nos", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Runs only after the chittal-number check, so a missing customer is reported only
            // once that check has passed.
            if (txt_RegCustId.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(null, "Error you didn't Choose Customer , please try again...!", "Customer Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Update needs both edit mode and a loaded RegId. In edit mode with nothing loaded,
            // RegId is empty and the insert branch runs. In new mode txt_RegId can still hold the
            // parent registration's id after a Reg Code pick, but btnEdit is enabled, so a new row
            // is inserted.
            if ((!btnEdit.isEnabled()) && ((!RegId.isEmpty()))) {
              
                int Update_response=JOptionPane.showConfirmDialog(null, "Do you want to Update?","Update",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
                if(Update_response == JOptionPane.YES_OPTION){
                    
                    // The update is limited to the current company and financial year. UserId is
                    // left untouched, and EditUserId records the current user.
                    sql="UPDATE C_Reg SET RegNo=?,RegCode=?, RegCustId=?, RegDate=?, RegChittyId=?,SubRegId=?, SubRegCode=?,RegNomName=?, RegReltn=?, RegNomAdd1=?, RegNomAdd2=?, RegLastPaidAmt=?, RegLastInstAmt=?, RegClctnAgentId =?,DailyClctn=?,EditUserId=?  where  RegId=? and  CompanyId = ? and FinYearID=? ";
                    System.out.println(sql);
                    // The values follow the placeholder order exactly: sixteen SET values, then
                    // RegId, company and year, nineteen in all. Adding a column means inserting
                    // its value at the matching position.
                    PreparedStatement ps = prepare(sql, RegNo, RegCode, RegCustId, RegDate, RegChittyId, SubRegId, SubRegCode, RegNomName, RegReltn, RegNomAdd1, RegNomAdd2, RegLastPaidAmt, RegLastInstAmt, RegClctnAgentid, isDailyCollection, Global_2.USR_ID, RegId, Global_2.COM_ID, Global_2.FIN_ID);
                    ps.executeUpdate();
                    ps.close();
                    // Must run before the reset, because it reads the customer, chitty and code
                    // fields that btnResetActionPerformed clears.
                    Update_ImportDaily_DailyCollection();
                    btnResetActionPerformed(null);
                }
            } else {
                // New rows get UserId set to the current user and EditUserId fixed to '0' inside
                // the SQL text. That leaves eighteen placeholders, matched one-to-one by the
                // values passed next.
                int Save_response=JOptionPane.showConfirmDialog(null, "Do you want to Save?","Save",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
                    if(Save_response == JOptionPane.YES_OPTION){
                        sql ="insert into C_Reg (RegNo,RegCode,RegCustId,RegDate,RegChittyId,SubRegId,SubRegCode,RegNomName,RegReltn,RegNomAdd1,RegNomAdd2,RegLastPaidAmt,RegLastInstAmt,RegClctnAgentId,DailyClctn,UserId,EditUserId,CompanyId,FinYearID)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'0', ?, ?) ";
                        System.out.println(sql);
                        PreparedStatement ps = prepare(sql, RegNo, RegCode, RegCustId, RegDate, RegChittyId, SubRegId, SubRegCode, RegNomName, RegReltn, RegNomAdd1, RegNomAdd2, RegLastPaidAmt, RegLastInstAmt, RegClctnAgentid, isDailyCollection, Global_2.USR_ID, Global_2.COM_ID, Global_2.FIN_ID);
                        ps.executeUpdate();
                        ps.close();
                        sql = "";
                        // The reset recomputes Reg No, so the number just used is not offered
                        // again.
                        btnResetActionPerformed(null);
                    }
            }
           
        } catch (Exception e) {
            // Any exception from the checks, the dialogs or the database ends here as a message. A
            // failed update skips both the import sync and the reset, so the form keeps its
            // values.
            JOptionPane.showMessageDialog(this, "Error "+e.getMessage()); }
}
    /**
     * After an update, copies the form's customer id into the flagged C_ImportDaily rows that
     * share the same registration code, chitty id and chitty code.
     */
    private void Update_ImportDaily_DailyCollection() {
        try {

            RegCustId = txt_RegCustId.getText();
            RegCusCode = txt_RegCusCode.getText();
            RegChittyId = txt_RegChittyId.getText();
            ChittyCode = txt_RegChittyCode.getText();
            RegId=txt_RegId.getText();
            RegCode=txt_RegCode.getText();
            txt_AgentId.getText();

            // Only rows with Flag 'Y' are changed. Several matching rows are all updated, and zero
            // matches is not treated as an error.
            sql = "UPDATE C_ImportDaily SET CusRegId=? WHERE  RegCode=? AND  ChId=? AND Code=? AND Flag='Y' ";
            System.out.println("Update_ImportDaily_DailyCollection "+sql);
            PreparedStatement ps = prepare(sql, RegCustId, RegCode, RegChittyId, ChittyCode);
            ps.executeUpdate();
            ps.close();
            sql = "";
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Deletes the loaded row after a Yes, then resets the panel whether or not a row was removed.
     */
    private void Delete_CReg() {
        try {
            RegId = txt_RegId.getText();
            RegCode = txt_RegCode.getText();
            int Delete_response=JOptionPane.showConfirmDialog(null, "Do you want to Delete?","Delete",JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                if(Delete_response==JOptionPane.YES_OPTION){
                    // RegCode is matched as well as RegId. If the user edited the code field after
                    // loading, no row matches, the result is 0, and the "can't delete" message is
                    // shown.
                    sql = "DELETE FROM C_Reg WHERE RegId=? and RegCode=? and CompanyId = ?  and FinYearID=? ";
                    System.out.println(sql);
                    PreparedStatement ps = prepare(sql, RegId, RegCode, Global_2.COM_ID, Global_2.FIN_ID);
                    int result=ps.executeUpdate();
                    ps.close();
                    // The outcome is judged only by the affected-row count: any positive count is
                    // reported as success.
                    if(result>0)
                        JOptionPane.showMessageDialog(null, "Deleted Successfully", "Delete", JOptionPane.INFORMATION_MESSAGE);
                    else
                        JOptionPane.showMessageDialog(null, "Sorry Can't delete, its being used by another section....!", "Not Deleted", JOptionPane.ERROR_MESSAGE);
                    btnResetActionPerformed(null);
                }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
    /**
     * Loads one registration by RegId into the entry tab, then, for a new sub registration, works
     * out its next sub code, and refreshes the sub-registration grid.
     */
    private void set_RegCode_FormSamReg(int value) {
        // The registration id is an int, so the concatenated WHERE clause can only receive digits
        // from value.
        try {
            // C_Agent is left-joined, so a registration without an agent still loads, with a null
            // AgentName. alwdChitalNo is ChDiv times ChTotalNos, for example 2 divisions × 25
            // gives 50.
            sql = "SELECT     C_Reg.RegId, C_Reg.RegNo,C_Reg.SubRegId,C_Reg.SubRegCode,C_Reg.RegClctnAgentid, C_Agent.AgentName, C_Reg.RegDate, C_Reg.RegChittyId, C_Master.ChChittyNam, C_Master.ChCode, C_Master.ChSalaAmt, C_Master.ChDiv,C_Customer.C_RegId ,C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as CustomerName,C_Customer.C_code, C_Reg.RegCode, C_Reg.RegNomName, C_Reg.RegReltn, C_Reg.RegNomAdd1, C_Reg.RegNomAdd2,C_Reg.RegLastPaidAmt, C_Reg.RegLastInstAmt,C_Reg.DailyClctn,(cast(C_Master.ChDiv as int) *cast(C_Master.ChTotalNos as int) ) as alwdChitalNo FROM C_Reg LEFT JOIN  C_Agent ON C_Agent.AgentID = C_Reg.RegClctnAgentid INNER JOIN C_Master ON C_Reg.RegChittyId = C_Master.ChId INNER JOIN C_Customer ON C_Reg.RegCustId = C_Customer.C_RegId where C_Reg.RegId ='" + value + "' and C_Reg.companyid='" + Global_2.COM_ID + "' and C_Reg.FinYearID='" + Global_2.FIN_ID + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                txt_RegId.setText(rs.getString("RegId"));
                txt_RegCode.setText(rs.getString("RegCode"));
                // Kept in fields, not read back from the form, because set_SubRegCode uses them
                // after the loop has finished.
                ChittyId = rs.getString("RegChittyId").trim();
                SubRegId = rs.getString("SubRegId").trim();
                RegCode =rs.getString("RegCode").trim();
                txt_RegChittyId.setText(rs.getString("RegChittyId"));
                txt_RegChittyName.setText(rs.getString("ChChittyNam"));
                txt_RegChittyCode.setText(rs.getString("ChCode"));
                txt_alwdChittalNos.setText(rs.getString("alwdChitalNo"));
                // Restores the sub-registration count stored with the row. In new mode, that count
                // then limits the next sub code.
                InfineLib_2.setSelectedValue(cbo_SubReg, Integer.valueOf(rs.getString("SubRegId").trim()));
                
                txt_RegChittySala.setText(rs.getString("ChSalaAmt"));
                txt_RegNODiv.setText(rs.getString("ChDiv"));
                // matches needs the entire value to be "1", the flag Save writes for a ticked box.
                // Any other text leaves the box clear.
                if(rs.getString("DailyClctn").matches("1"))
                    chk_DailyCollection.setSelected(true);
                else
                    chk_DailyCollection.setSelected(false);
                // In edit mode the registration's own values fill the form, so that an unchanged
                // Save writes them back as they were.
                if (!btnEdit.isEnabled()) {
                    txt_RegNo.setText(rs.getString("RegNo"));
                    // The stored RegDate is parsed with the same dd-MM-yyyy pattern Save used. A
                    // row stored in another pattern throws, and the catch reports it.
                    dtp_SamRegDate.setDate(dateFormat.parse(rs.getString("RegDate")));
                    txt_RegCustId.setText(rs.getString("C_RegId"));
                    txt_RegCusName.setText(rs.getString("CustomerName"));
                    txt_RegCusCode.setText(rs.getString("C_code"));
                    txt_RegNomName.setText(rs.getString("RegNomName"));
                    txt_RegRelation.setText(rs.getString("RegReltn"));
                    txt_RegNomAdd1.setText(rs.getString("RegNomAdd1"));
                    txt_RegLastPaidAmt.setText(rs.getString("RegLastPaidAmt"));
                    txt_RegLastInstAmt.setText(rs.getString("RegLastInstAmt"));
                    txt_AgentId.setText(rs.getString("RegClctnAgentid"));
                    txt_RegClctnAgent.setText(rs.getString("AgentName"));
                    txt_SubRegCode.setText(rs.getString("SubRegCode"));
                }
            }        
            // Only new mode asks for a fresh sub code. In edit mode the stored SubRegCode was
            // already placed in txt_SubRegCode above.
            if (btnEdit.isEnabled())
                set_SubRegCode(ChittyId,RegCode,SubRegId);
            // Refreshes the entry-tab grid. In new mode the customer id is still empty here, so
            // the grid lists every sub registration of the chosen chitty.
            Set_SubReg_Reports();
            } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
    /**
     * Finds the next free sub code for one registration code, chitty and sub count. It then shows
     * it in the form, or rejects it and resets the panel when the count is used up.
     */
    private void set_SubRegCode(String ChittyId,String RegCode,String SubRegId) {
        try {
            // All three keys must match, so registrations with the same code but a different
            // chitty or sub count are numbered separately.
            sql = "SELECT  COALESCE(MAX(CAST(SubRegCode AS INT) ), 0)   as maxRegCode FROM C_Reg where RegCode=? and  RegChittyId=? and SubRegId=? and companyid=? and FinYearId= ?";
            System.out.println("SubDivision="+sql);
            ResultSet rs2 = prepare(sql, RegCode, ChittyId, SubRegId, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            // The MAX aggregate returns exactly one row, so SubRegCode is always assigned before
            // the limit check below.
            while (rs2.next()) {
                int maxRegCode = Integer.parseInt(rs2.getString("maxRegCode"));
                int IntRegCode = 1;
                System.out.println("maxRegCode="+maxRegCode);
                // With sub codes 1 and 2 already stored, the maximum is 2 and the next code
                // becomes "3". With none stored, the maximum is 0 and the code is "1".
                if (IntRegCode <= maxRegCode) {
                    SubRegCode = String.valueOf(maxRegCode + 1);
                } else {
                    SubRegCode = String.valueOf(IntRegCode);
                }
                System.out.println("SubRegCode="+SubRegCode);
            }
            String int_SubRegCode="0";
            if(!SubRegCode.isEmpty()&& SubRegCode!=null)
                int_SubRegCode=SubRegCode.trim();
            else
                int_SubRegCode="0";
            // the next sub code may not exceed the number of sub registrations allowed
            if(Integer.valueOf(int_SubRegCode)>Integer.valueOf(SubRegId)){
                // With "2 Sub Reg" (SubRegId 2) and codes 1 and 2 taken, the next code 3 exceeds
                // 2, so this message appears.
                JOptionPane.showMessageDialog(this, "Allowed maximum Sub Nos", "Sub Nos", JOptionPane.ERROR_MESSAGE);
                // The reset clears the form, so the rejected registration code cannot be saved
                // with an over-limit sub code.
                btnResetActionPerformed(null);
                return;
            }
            System.out.println("SubRegCode IntRegCode="+SubRegCode);
            txt_SubRegCode.setText(SubRegCode.replaceAll("/",""));
            // Shows the combined code the user is about to save, for example "Final Reg Code:
            // Gol/12/2" for RegCode "Gol/12" and sub code 2.
            lbl_RegCode_SubRegCode.setText("Final Reg Code: " +RegCode+"/"+SubRegCode);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    /**
     * Fills the customer and nominee fields from one C_Customer row of the current company and
     * year, then moves focus to the agent field.
     */
    private void set_CustName_FormSamReg(int value) {
        try {
            // The customer name is three name columns joined with spaces inside SQL. The nominee
            // name and address come from the customer's own record, and the user can still edit
            // them before saving.
            sql = "SELECT C_RegId,C_code,C_FirstName+' '+C_MiddleName+' '+C_LastName as CustomerName ,NomineeName,N_Add FROM C_Customer where C_RegId='" + value + "' and companyid='" + Global_2.COM_ID + "' and FinYearID='" + Global_2.FIN_ID + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                txt_RegCustId.setText(rs.getString("C_RegId"));
                txt_RegCusName.setText(rs.getString("CustomerName"));
                txt_RegCusCode.setText(rs.getString("C_code"));
                txt_RegNomName.setText(rs.getString("NomineeName"));
                txt_RegNomAdd1.setText(rs.getString("N_Add"));
                }
            // Focus moves to the agent field even when no row matched, and the customer fields
            // then keep their previous values.
            txt_RegClctnAgent.requestFocus();
            
            } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
    
    /**
     * Fills the chitty fields from one C_Master row, records the chitty in the scratch fields, and
     * refreshes the entry-tab grid for that chitty.
     */
    private void set_CReg_FormSamReg(int value) {
        try {
            // The allowed count is computed in SQL as ChDiv × ChTotalNos, the same expression the
            // loader uses, so Save's limit check sees the same number either way.
            sql = "SELECT ChId,ChDate,ChChittyNam,ChCode,ChDiv,ChSalaAmt,ChStartgDate,ChEndgDat,ChIstlmntAmt,ChFirstIstlmnt,ChTotalIstlmnt,ChIntrst,ChMiniBidRt,ChMaxBidRt,ChComsn,ChComsnAmt,ChCanvsngComsn,ChCanComsnAmnt,ChBookChrge,ChDrwnPendgMax ,(cast(ChDiv as int) *cast(ChTotalNos as int) ) as alwdChitalNo FROM C_Master where ChId='" + value + "' and companyid='" + Global_2.COM_ID + "' and FinYearID='" + Global_2.FIN_ID + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                txt_RegChittyId.setText(rs.getString("ChId"));
                txt_RegChittyName.setText(rs.getString("ChChittyNam"));
                txt_RegChittyCode.setText(rs.getString("ChCode"));
                txt_RegNODiv.setText(rs.getString("ChDiv"));
                txt_alwdChittalNos.setText(rs.getString("alwdChitalNo"));
                txt_RegChittySala.setText(rs.getString("ChSalaAmt"));
            }
              // RegChittyId and RegChName are refreshed from the form rather than the result set,
              // so they stay unchanged when the query returned no row.
              RegChittyId = txt_RegChittyId.getText();
              RegChName =txt_RegChittyName.getText();
              txt_RegCusName.requestFocus();
              // Lists the sub registrations of the newly chosen chitty, filtered by the customer
              // too if one is already picked.
              Set_SubReg_Reports();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
    /**
     * Fills the Reports grid from the two hidden filter ids: by chitty, by customer, by both, or
     * company-wide when both are empty. The serial column is added in front of the queried
     * columns.
     */
    private void SetTable_ChittyReports() {
        try {

            // These ids are set only by the Reports tab lookups, and Refresh_SamReg clears them.
            ChittyId = txt_RegChittyId1.getText();
            CusRegId = txt_RegCustId1.getText();
            // C_Agent is inner-joined here, so registrations without a matching agent row are not
            // listed. Set_SubReg_Reports and set_CustName_Reg_Reports use a left join instead.
            sql = "SELECT    C_Reg.RegId,C_Reg.RegCode as 'Reg No',  C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as 'Customer Name',C_Master.ChCode as 'Chitty Code', C_Master.ChChittyNam as 'Chitty Name' ,  C_Master.ChSalaAmt as 'Sala', C_Master.ChDiv as Division,(cast(C_Master.ChDiv as int) *cast(C_Master.ChTotalNos as int) ) as 'Alwd Chital No' ,C_Agent.AgentName as Agent FROM C_Agent INNER JOIN  C_Reg ON C_Agent.AgentID = C_Reg.RegClctnAgentid INNER JOIN C_Master ON C_Reg.RegChittyId = C_Master.ChId INNER JOIN C_Customer ON C_Reg.RegCustId = C_Customer.C_RegId ";
            Object[] params;
            // Each branch pairs its WHERE text with a matching params array. Keep the two in step
            // when editing a branch.
            if (!(ChittyId.isEmpty()) && CusRegId.isEmpty()) {
                sql1 = "where C_Reg.RegChittyId=? and C_Reg.companyid=? ORDER BY C_Master.ChCode ,cast(C_Reg.RegId as int)   ";
                params = new Object[]{ChittyId, Global_2.COM_ID};
            } else if (ChittyId.isEmpty() && !(CusRegId.isEmpty())) {
                sql1 = "where C_Customer.C_RegId=? and C_Reg.companyid=? ORDER BY C_Master.ChId,cast(C_Reg.RegId as int)   ";
                params = new Object[]{CusRegId, Global_2.COM_ID};
            } else if (!(ChittyId.isEmpty()) && !(CusRegId.isEmpty())) {
                sql1 = "where C_Reg.RegChittyId=? and C_Customer.C_RegId=? and C_Reg.companyid=? ORDER BY C_Master.ChId,cast(C_Reg.RegId as int)   ";
                params = new Object[]{ChittyId, CusRegId, Global_2.COM_ID};
            } else {
                // With neither filter set, every registration of the company is listed, across all
                // financial years.
                sql1 = "where C_Reg.companyid=? ORDER BY C_Master.ChId,cast(C_Reg.RegId as int)  ";
                params = new Object[]{Global_2.COM_ID};
            }
            // sql1 carries its own leading "where", so sql must end in the join text with a
            // trailing space, as it does.
            sql = sql + sql1;
            System.out.println(sql);
            ResultSet rs = prepare(sql, params).executeQuery();
            DefaultTableModel dm = (DefaultTableModel) tbl_CReg_Reports_.getModel();
            int tbl_rowCount = dm.getRowCount();

            // Rows are removed from the last index down, so each removal leaves the indices still
            // to be visited unchanged.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            // The grid's columns are the result set's columns with "Slno" in front. Column 0 is
            // the serial and column 1 is RegId.
            Vector<String> columnNames = new Vector();
            columnNames.add("Slno");
            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }
            // The serial starts at 1 and rises by one per fetched row, so the numbers follow the
            // ORDER BY.
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector();
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount += 1;
            }
            // Replaces both rows and columns at once, which is why every width below has to be set
            // again after each fill.
            dm.setDataVector(data, columnNames);
            rowCount = 1;
            // Serial column fixed at 40 px. table_ColumnWidth later widens it to 50 when it runs
            // after this method, as it does in the constructor and on reset.
            tbl_CReg_Reports_.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_CReg_Reports_.getColumnModel().getColumn(0).setMaxWidth(40);
            // A zero minimum and maximum width hides the RegId column while keeping its value in
            // the model.
            tbl_CReg_Reports_.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_CReg_Reports_.getColumnModel().getColumn(1).setMaxWidth(0);
            tbl_CReg_Reports_.getColumnModel().getColumn(2).setMinWidth(60);
            tbl_CReg_Reports_.getColumnModel().getColumn(2).setMaxWidth(60);
            tbl_CReg_Reports_.getColumnModel().getColumn(3).setMinWidth(150);
            tbl_CReg_Reports_.getColumnModel().getColumn(3).setMaxWidth(150);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }
    /**
     * Re-applies the serial and hidden-id widths on the Reports grid. The grid needs at least two
     * columns, or getColumn throws and the catch reports it.
     */
    private void table_ColumnWidth() {
        try {
            tbl_CReg_Reports_.getColumnModel().getColumn(0).setMinWidth(50);
            tbl_CReg_Reports_.getColumnModel().getColumn(0).setMaxWidth(50);
            tbl_CReg_Reports_.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_CReg_Reports_.getColumnModel().getColumn(1).setMaxWidth(0);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
    /**
     * Fills the hidden agent id and the visible agent name from the chosen C_Agent row. If no row
     * matches, both keep their previous values.
     */
    private void set_AgentCodeName_FormAgent(int value) {
        try {
            sql = "SELECT AgentID,AgentCode,AgentName,Address1,Address2,Address3,Address4,PinCode,Sex,PhoneNo,MobileNo,Email,CollectionArea,Remarks,UserId,EditUserId,CompanyId,FinYearID,CurrentDate  FROM C_Agent where AgentID ='" + value + "' and companyid='" + Global_2.COM_ID + "' and FinYearID='" + Global_2.FIN_ID + "'";
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                txt_AgentId.setText(rs.getString("AgentID"));
                txt_RegClctnAgent.setText(rs.getString("AgentName"));
                }
            } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
    /**
     * Sets the Reports chitty filter from a picked ChId, clears the customer filter, and rebuilds
     * the grid for that chitty alone.
     */
    private void set_Chitty_FormReg_Reports1(int value) {
        try {
            sql = "SELECT ChId,ChChittyNam, ChCode, ChSalaAmt FROM  C_Master where  ChId = '" + value + "' and CompanyId='" + Global_2.COM_ID + "'  ";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                txt_RegChittyId1.setText(rs.getString("ChId"));
                txt_RegChittyName1.setText(rs.getString("ChChittyNam"));                
            }
            // The customer filter is cleared so a customer chosen earlier does not narrow the
            // newly chosen chitty's list.
            txt_RegCustId1.setText(null);
            txt_RegCusName1.setText(null);
            txt_RegCusName1.requestFocus();
            SetTable_ChittyReports();
            } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
        /**
         * Sets the Reports customer filter from a picked customer id and rebuilds the grid. A
         * chitty filter chosen earlier still applies, so both narrow the list together.
         */
        private void set_CustName_FormReg_Reports1(int value) {
        try {
            ChittyId=txt_RegChittyId1.getText();
            // The join repeats the customer once per registration. The loop keeps the last row's
            // values, which are the same customer each time.
            sql = "SELECT C_Customer.C_RegId,C_Customer.C_Code,C_Reg.RegId,C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as CustomerName, C_Reg.RegCode  FROM  C_Reg  INNER JOIN  C_Customer ON C_Customer.C_RegId = C_Reg.RegCustId where C_Customer.C_RegId ='" + value + "'  and C_Reg.companyid='" + Global_2.COM_ID + "' ";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                txt_RegCustId1.setText(rs.getString("C_RegId"));
                txt_RegCusName1.setText(rs.getString("CustomerName"));                
            }            
            SetTable_ChittyReports();
            } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
    /**
     * Rebuilds the Reports grid from three typed texts, each matched as a substring. Exactly one
     * non-empty text applies its filter; no text, or two or more, lists the whole company.
     */
    private void set_CustName_Reg_Reports(String ChittyName,String CustName,String AgentName) {
        try {
            sql = "SELECT    R.RegId,R.RegCode as 'Reg No',R.SubRegCode as 'Sub Reg No',   C.C_FirstName+' '+C.C_MiddleName+' '+C.C_LastName as 'Customer Name',M.ChCode as 'Chitty Code', M.ChChittyNam as 'Chitty Name' ,  M.ChSalaAmt as 'Sala', M.ChDiv as Division,(cast(M.ChDiv as int) *cast(M.ChTotalNos as int) ) as 'Alwd Chital No' ,A.AgentName as Agent FROM C_Reg R INNER JOIN C_Master M ON R.RegChittyId = M.ChId INNER JOIN C_Customer C ON R.RegCustId = C.C_RegId LEFT JOIN C_Agent A ON A.AgentID = R.RegClctnAgentid ";
            Object[] params;
            // Only the single-filter cases add a LIKE. With chitty "Gold" alone, the clause
            // becomes "M.ChChittyNam like '%Gold%'" plus the company test.
            if (!ChittyName.isEmpty() && CustName.isEmpty() && AgentName.isEmpty()) {
                sql1 = "where  M.ChChittyNam like ? and ";
                params = new Object[]{"%" + ChittyName + "%", Global_2.COM_ID};
            } else if (ChittyName.isEmpty() && !CustName.isEmpty() && AgentName.isEmpty()) {
                sql1 = "where   C.C_FirstName+' '+C.C_MiddleName+' '+C.C_LastName like ? and ";
                params = new Object[]{"%" + CustName + "%", Global_2.COM_ID};
            } else if (ChittyName.isEmpty() && CustName.isEmpty() && !AgentName.isEmpty()) {
                sql1 = "where  A.AgentName like ? and ";
                params = new Object[]{"%" + AgentName + "%", Global_2.COM_ID};
            } else {
                sql1 = "where ";
                params = new Object[]{Global_2.COM_ID};
            }
            // Every sql1 either ends in "and " or is a bare "where ", so appending the company
            // test always forms a valid clause. Sub codes sort numerically within each
            // registration code.
            sql = sql + sql1 + " R.companyid=? ORDER BY M.ChId ,R.RegCode  ,cast(R.SubRegCode as int)    ";
            System.out.println(sql);
            // params always holds the LIKE pattern, if any, first and COM_ID last, matching the
            // placeholder order.
            ResultSet rs = prepare(sql, params).executeQuery();
            DefaultTableModel dm = (DefaultTableModel) tbl_CReg_Reports_.getModel();
            int tbl_rowCount = dm.getRowCount();

            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector();
            columnNames.add("Slno");
            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector();
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount += 1;
            }
            dm.setDataVector(data, columnNames);
            rowCount = 1;
            // Widths are set by column index alone. Here column 2 is 'Reg No' and column 3 is 'Sub
            // Reg No', one position later than in SetTable_ChittyReports.
            tbl_CReg_Reports_.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_CReg_Reports_.getColumnModel().getColumn(0).setMaxWidth(40);
            tbl_CReg_Reports_.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_CReg_Reports_.getColumnModel().getColumn(1).setMaxWidth(0);
            tbl_CReg_Reports_.getColumnModel().getColumn(2).setMinWidth(60);
            tbl_CReg_Reports_.getColumnModel().getColumn(2).setMaxWidth(60);
            tbl_CReg_Reports_.getColumnModel().getColumn(3).setMinWidth(150);
            tbl_CReg_Reports_.getColumnModel().getColumn(3).setMaxWidth(150);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }

    }
    /**
     * Fills the entry tab's grid with sub registrations, filtered by the entry tab's hidden chitty
     * and customer ids, or company-wide when both are empty.
     */
    private void Set_SubReg_Reports() {
        try {
            ChittyId = txt_RegChittyId.getText();
            CusRegId = txt_RegCustId.getText();
            // The agent is left-joined and ISNULL turns a missing agent name into an empty string,
            // so rows without an agent still show with a blank Agent cell.
            sql = "SELECT    C_Reg.RegId,C_Master.ChCode as 'Chitty Code', C_Master.ChChittyNam as 'Chitty Name' , C_Reg.RegCode as 'Reg Code', C_Reg.SubRegCode as 'Sub Reg Code', C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as 'Customer Name',C_Master.ChSalaAmt as 'Sala', C_Master.ChDiv as Division,(cast(C_Master.ChDiv as int) *cast(C_Master.ChTotalNos as int) ) as 'Alwd Chital No' ,C_Reg.SubRegId as 'Alwd Sub Code',ISNULL(C_Agent.AgentName,'') as Agent FROM  C_Reg  INNER JOIN C_Master ON C_Reg.RegChittyId = C_Master.ChId INNER JOIN C_Customer ON C_Reg.RegCustId = C_Customer.C_RegId LEFT JOIN C_Agent ON C_Agent.AgentID = C_Reg.RegClctnAgentid ";

            Object[] params;
            if (!(ChittyId.isEmpty()) && CusRegId.isEmpty()) {
                sql1 = "where C_Reg.RegChittyId=? and C_Reg.companyid=? ";
                params = new Object[]{ChittyId, Global_2.COM_ID};
            } else if (ChittyId.isEmpty() && !(CusRegId.isEmpty())) {
                sql1 = "where C_Customer.C_RegId=? and C_Reg.companyid=? ";
                params = new Object[]{CusRegId, Global_2.COM_ID};
            } else if (!(ChittyId.isEmpty()) && !(CusRegId.isEmpty())) {
                sql1 = "where C_Reg.RegChittyId=? and C_Customer.C_RegId=? and C_Reg.companyid=?  ";
                params = new Object[]{ChittyId, CusRegId, Global_2.COM_ID};
            } else {
                sql1 = "where C_Reg.companyid=? ";
                params = new Object[]{Global_2.COM_ID};
            }
            // Rows with SubRegId 0 are left out. Sorting by chitty, then code, then numeric sub
            // code keeps each registration's sub codes together in order, e.g. 1, 2, 10 rather
            // than 1, 10, 2.
            sql2=" and SubRegId not in(0) ORDER BY C_Master.ChId,C_Reg.RegCode,CAST(C_Reg.SubRegCode AS INT)  ";
            sql = sql + sql1 + sql2;
            System.out.println("Set_SubReg_Reports="+sql);
            ResultSet rs = prepare(sql, params).executeQuery();
            DefaultTableModel dm = (DefaultTableModel) tbl_SubReg_Reports.getModel();
            int tbl_rowCount = dm.getRowCount();

            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector();
            columnNames.add("Slno");
            for (int column = 1; column <= cols; column++) {
                columnNames.add(md.getColumnName(column));
            }
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector();
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount += 1;
            }
            dm.setDataVector(data, columnNames);
            rowCount = 1;
            // Only the serial and hidden RegId widths are fixed here. The other columns keep the
            // table's default sizing.
            tbl_SubReg_Reports.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_SubReg_Reports.getColumnModel().getColumn(0).setMaxWidth(40);
            tbl_SubReg_Reports.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_SubReg_Reports.getColumnModel().getColumn(1).setMaxWidth(0);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }

    /**
     * Creates a PreparedStatement on the shared connection and binds each argument in order to
     * positions 1, 2, 3 and so on. The caller runs and closes it.
     */
    private PreparedStatement prepare(String query, Object... params) throws SQLException {
        PreparedStatement ps = con.stmt.getConnection().prepareStatement(query);
        for (int i = 0; i < params.length; i++) {
            // Every value is bound as text via String.valueOf, including ints and ids. A null
            // argument therefore arrives as the four letters "null", not as SQL NULL.
            ps.setString(i + 1, String.valueOf(params[i]));
        }
        return ps;
    }

    /**
     * Doubles each single quote so typed search text stays inside the quoted LIKE literal; O'Neil
     * becomes O''Neil. A null value becomes empty, which turns the pattern into '%%' and matches
     * every row.
     */
    private static String sqlLiteral(String value) {
        return value == null ? "" : value.replace("'", "''");
    }

    /**
     * The generated builder below creates and lays out the components. Text_Style, ToolTips and
     * the constructor override many of its settings afterwards, so check there before changing a
     * colour, border or enabled state here.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // PanelAcHead is the strip above the tabs. It holds the toolbar buttons, the combined-code
        // label and the hidden id fields.
        PanelAcHead = new JPanel();
        btnDelete = new JButton();
        btnEdit = new JButton();
        btnSave = new JButton();
        btnPrint = new JButton();
        btnReset = new JButton();
        btnExport = new JButton();
        txt_RegId = new JTextField();
        txt_RegCustId = new JTextField();
        txt_RegChittyId = new JTextField();
        txt_AgentId = new JTextField();
        lbl_RegCode_SubRegCode = new JLabel();
        txt_RegChittyId1 = new JTextField();
        txt_RegCustId1 = new JTextField();
        tab_Reg = new JTabbedPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        dtp_SamRegDate = new JXDatePicker();
        txt_RegNo = new JTextField();
        jLabel10 = new JLabel();
        jPanel3 = new JPanel();
        txt_RegChittyCode = new JTextField();
        jLabel2 = new JLabel();
        txt_RegChittyName = new JTextField();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        txt_RegCode = new JTextField();
        jLabel17 = new JLabel();
        txt_SubRegCode = new JTextField();
        jLabel24 = new JLabel();
        jPanel5 = new JPanel();
        txt_RegNODiv = new JTextField();
        jLabel12 = new JLabel();
        txt_RegChittySala = new JTextField();
        jLabel11 = new JLabel();
        jPanel6 = new JPanel();
        txt_RegCusCode = new JTextField();
        jLabel4 = new JLabel();
        txt_RegCusName = new JTextField();
        jLabel3 = new JLabel();
        jPanel7 = new JPanel();
        txt_RegLastPaidAmt = new JTextField();
        txt_RegLastInstAmt = new JTextField();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jPanel8 = new JPanel();
        txt_RegClctnAgent = new JTextField();
        jLabel15 = new JLabel();
        chk_DailyCollection = new JCheckBox();
        jLabel16 = new JLabel();
        cbo_ChittyType = new JComboBox();
        jPanel9 = new JPanel();
        txt_RegNomName = new JTextField();
        jLabel5 = new JLabel();
        txt_RegRelation = new JTextField();
        jLabel6 = new JLabel();
        jPanel10 = new JPanel();
        jScrollPane2 = new JScrollPane();
        txt_RegNomAdd1 = new JTextArea();
        jLabel8 = new JLabel();
        jPanel16 = new JPanel();
        jLabel23 = new JLabel();
        cbo_SubReg = new JComboBox();
        jLabel18 = new JLabel();
        txt_alwdChittalNos = new JTextField();
        jLabel9 = new JLabel();
        txt_alwdSubCode = new JTextField();
        jPanel17 = new JPanel();
        jPanel19 = new JPanel();
        jScrollPane3 = new JScrollPane();
        tbl_SubReg_Reports = new JTable();
        jPanel11 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tbl_CReg_Reports_ = new JTable();
        jPanel12 = new JPanel();
        jPanel14 = new JPanel();
        txt_RegChittyName1 = new JTextField();
        jLabel21 = new JLabel();
        jPanel13 = new JPanel();
        txt_RegCusName1 = new JTextField();
        jLabel19 = new JLabel();
        jPanel15 = new JPanel();
        txt_AgentName = new JTextField();
        jLabel7 = new JLabel();

        PanelAcHead.setBackground(new Color(255, 255, 255));

        btnDelete.setIcon(new ImageIcon(getClass().getResource("/Images/Delete.png"))); // NOI18N
        // Delete starts disabled. Only btnEditActionPerformed enables it, and Reset_Btn disables
        // it again.
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        btnEdit.setIcon(new ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnSave.setBackground(new Color(255, 255, 255));
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png"))); // NOI18N
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        // Print starts disabled and follows the same edit-mode toggling as Delete.
        btnPrint.setEnabled(false);
        btnPrint.setMaximumSize(new Dimension(75, 23));
        btnPrint.setMinimumSize(new Dimension(75, 23));
        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        btnReset.setIcon(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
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

        btnExport.setIcon(new ImageIcon(getClass().getResource("/Images/export3030.png"))); // NOI18N
        btnExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });

        // This startup text is replaced by "Final Reg Code: " when the constructor's reset runs
        // Refresh_SamReg.
        lbl_RegCode_SubRegCode.setText("Final Sub Code:");

        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        // The hidden id fields still take part in this layout. Once made invisible, GroupLayout by
        // default leaves no space for them.
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txt_RegId, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_RegCustId, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_RegChittyId, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_AgentId, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lbl_RegCode_SubRegCode, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_RegChittyId1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_RegCustId1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addGap(54, 54, 54))
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(txt_RegId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_RegCustId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_RegChittyId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_AgentId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbl_RegCode_SubRegCode)
                        .addComponent(txt_RegChittyId1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_RegCustId1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
            )
        );

        // This null border is replaced by a RoundedCornerBorder in Text_Style, which runs later in
        // the constructor.
        txt_RegNo.setBorder(null);
        // Enter in Reg No opens the registration search. A disabled field gets no key events, so
        // this works only after Edit has enabled it.
        txt_RegNo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_RegNoKeyPressed(evt);
            }
        });

        jLabel10.setText("Reg No");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel10)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 75, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(txt_RegNo)
                    .addComponent(dtp_SamRegDate, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dtp_SamRegDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_RegNo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The chitty code and chitty name fields both open a C_Master search on Enter and load the
        // picked chitty through set_CReg_FormSamReg.
        txt_RegChittyCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_RegChittyCodeKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_RegChittyCodeKeyReleased(evt);
            }
        });

        jLabel2.setText("Chitty Code.");

        txt_RegChittyName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_RegChittyNameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_RegChittyNameKeyReleased(evt);
            }
        });

        jLabel1.setText("Chitty Name");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(txt_RegChittyName)
                    .addComponent(txt_RegChittyCode, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_RegChittyCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(txt_RegChittyName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Enter in Reg Code searches the chosen chitty's registrations, so a chitty must be picked
        // first.
        txt_RegCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_RegCodeKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_RegCodeKeyReleased(evt);
            }
        });

        jLabel17.setText("Reg Code");

        txt_SubRegCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_SubRegCodeKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_SubRegCodeKeyReleased(evt);
            }
        });

        jLabel24.setText("Sub Reg Code");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel24, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(txt_RegCode, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                    .addComponent(txt_SubRegCode))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_RegCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel17))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_SubRegCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel24))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        txt_RegNODiv.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_RegNODivActionPerformed(evt);
            }
        });

        jLabel12.setText("No. of Division");

        txt_RegChittySala.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_RegChittySalaActionPerformed(evt);
            }
        });

        jLabel11.setText("Chitty Sala");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(txt_RegChittySala)
                    .addComponent(txt_RegNODiv, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_RegNODiv, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel11)
                    .addComponent(txt_RegChittySala, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The customer code and customer name searches react on key release, unlike the chitty and
        // Reg Code searches, which react on key press.
        txt_RegCusCode.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_RegCusCodeKeyReleased(evt);
            }
        });

        jLabel4.setText("Customer Code");

        txt_RegCusName.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_RegCusNameKeyReleased(evt);
            }
        });

        jLabel3.setText("Customer Name");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(txt_RegCusName)
                    .addComponent(txt_RegCusCode, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_RegCusCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(txt_RegCusName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel13.setText("Last Paid Amount");

        jLabel14.setText("Last Install amount");

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel13)
                    .addComponent(jLabel14))
                .addGap(19, 19, 19)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(txt_RegLastInstAmt)
                    .addComponent(txt_RegLastPaidAmt))
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_RegLastPaidAmt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel13))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_RegLastInstAmt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        txt_RegClctnAgent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_RegClctnAgentActionPerformed(evt);
            }
        });
        // The agent field's key-press handler checks the chitty and customer before searching, so
        // it acts on every key press, not only on Enter.
        txt_RegClctnAgent.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_RegClctnAgentKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_RegClctnAgentKeyReleased(evt);
            }
        });

        jLabel15.setText("Collection Agent");

        chk_DailyCollection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chk_DailyCollectionActionPerformed(evt);
            }
        });

        jLabel16.setText("Daily Collection");

        cbo_ChittyType.setModel(new DefaultComboBoxModel(new String[] { "Weekly", "Monthly" }));
        cbo_ChittyType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbo_ChittyTypeActionPerformed(evt);
            }
        });

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addComponent(jLabel16, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chk_DailyCollection)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cbo_ChittyType, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(txt_RegClctnAgent, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_RegClctnAgent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(chk_DailyCollection)
                        .addComponent(jLabel16))
                    .addComponent(cbo_ChittyType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        txt_RegNomName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_RegNomNameActionPerformed(evt);
            }
        });

        jLabel5.setText("Nominee Name");

        txt_RegRelation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_RegRelationActionPerformed(evt);
            }
        });

        jLabel6.setText("Relation");

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel9Layout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addGap(40, 40, 40)
                        .addComponent(txt_RegNomName, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel9Layout.createSequentialGroup()
                        .addComponent(jLabel6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(txt_RegRelation, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel9Layout.setVerticalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_RegNomName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_RegRelation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addContainerGap(12, Short.MAX_VALUE))
        );

        txt_RegNomAdd1.setColumns(10);
        txt_RegNomAdd1.setRows(5);
        txt_RegNomAdd1.setTabSize(5);
        txt_RegNomAdd1.setMaximumSize(new Dimension(150, 94));
        txt_RegNomAdd1.setMinimumSize(new Dimension(150, 94));
        jScrollPane2.setViewportView(txt_RegNomAdd1);

        jLabel8.setText("Nominee Address");

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel10Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel8)
                .addGap(21, 21, 21)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel10Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel8)
                .addGap(33, 33, 33))
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel23.setText("Sub Reg");

        // These placeholder strings are replaced by ComboItem entries in cbo_SubRegCode_loadcombo
        // before the casting listener is attached.
        cbo_SubReg.setModel(new DefaultComboBoxModel(new String[] { "Weekly", "Monthly" }));
        cbo_SubReg.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbo_SubRegActionPerformed(evt);
            }
        });

        jLabel18.setText("Allowed Chittal No's");

        jLabel9.setText("Sub Code");

        GroupLayout jPanel16Layout = new GroupLayout(jPanel16);
        jPanel16.setLayout(jPanel16Layout);
        jPanel16Layout.setHorizontalGroup(
            jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel16Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel18, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel23, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE))
                .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel16Layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cbo_SubReg, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel16Layout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(txt_alwdChittalNos, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_alwdSubCode, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel16Layout.setVerticalGroup(
            jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel16Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel23)
                    .addComponent(cbo_SubReg, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_alwdChittalNos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel18)
                    .addComponent(txt_alwdSubCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        jPanel17Layout.setHorizontalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel17Layout.setVerticalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        GroupLayout jPanel19Layout = new GroupLayout(jPanel19);
        jPanel19.setLayout(jPanel19Layout);
        jPanel19Layout.setHorizontalGroup(
            jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 272, Short.MAX_VALUE)
        );
        jPanel19Layout.setVerticalGroup(
            jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // This four-by-four placeholder model is replaced on the first fill, when setDataVector
        // swaps in the real rows and columns.
        tbl_SubReg_Reports.setModel(new DefaultTableModel(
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
        jScrollPane3.setViewportView(tbl_SubReg_Reports);

        // The entry tab places the small field panels in three columns above the sub-registration
        // grid, which takes the remaining height.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane3)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jPanel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel9, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jPanel10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jPanel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel4, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jPanel16, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jPanel10, GroupLayout.PREFERRED_SIZE, 69, Short.MAX_VALUE)
                        .addComponent(jPanel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
                .addContainerGap())
        );

        // btnSave and btnDelete compare against this exact title, spaces included. Changing it
        // here without changing them makes both buttons do nothing.
        tab_Reg.addTab("    Sub Registration   ", jPanel1);

        // Placeholder model for the Reports grid. The first fill, run from the constructor,
        // replaces it.
        tbl_CReg_Reports_.setModel(new DefaultTableModel(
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
        jScrollPane1.setViewportView(tbl_CReg_Reports_);

        // Key press runs the chitty search on Enter, and every key release re-filters the grid by
        // the three texts. An Enter can therefore trigger both.
        txt_RegChittyName1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_RegChittyName1KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_RegChittyName1KeyReleased(evt);
            }
        });

        jLabel21.setText("Chitty Name");

        GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
            jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel14Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 35, Short.MAX_VALUE)
                .addComponent(txt_RegChittyName1, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel14Layout.setVerticalGroup(
            jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel14Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel14Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_RegChittyName1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel21))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        txt_RegCusName1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_RegCusName1KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_RegCusName1KeyReleased(evt);
            }
        });

        jLabel19.setText("Customer Name");

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel19)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 30, Short.MAX_VALUE)
                .addComponent(txt_RegCusName1, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_RegCusName1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel19))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The agent name box has only a release listener, so it filters the grid as the user types
        // and opens no search dialog.
        txt_AgentName.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_AgentNameKeyReleased(evt);
            }
        });

        jLabel7.setText("Agent Name");

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel15Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(txt_AgentName, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel15Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel15Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_AgentName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The Reports filter row places the chitty, customer and agent boxes side by side. The
        // agent box stretches to fill the remaining width.
        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(14, 14, 14))
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel12Layout.createSequentialGroup()
                .addGap(0, 8, Short.MAX_VALUE)
                .addGroup(jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The Reports tab places the filter row above the grid, and the grid takes the remaining
        // height.
        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel11Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel11Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel11Layout.setVerticalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel11Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
                .addContainerGap())
        );

        // This title is compared nowhere in the Save or Delete handlers, so both buttons do
        // nothing while this tab is selected.
        tab_Reg.addTab("    Reports   ", jPanel11);

        // The panel stacks the header strip above the tabbed pane. Only the tabbed pane grows
        // vertically with the window.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(tab_Reg))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tab_Reg)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Deletes only while the entry tab is selected. On the Reports tab the button does nothing.
     */
    private void btnDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDeleteActionPerformed
        try {
            // The title check depends on the exact spacing given to addTab in initComponents.
            if (tab_Reg.getTitleAt(tab_Reg.getSelectedIndex()).equals("    Sub Registration   ")) {
                Delete_CReg();
            }
           
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnDeleteActionPerformed

    /**
     * Switches to edit mode. It loads nothing itself; the user then picks a registration through
     * the Reg No or customer code search, whose edit-mode branches fill the whole form.
     */
    private void btnEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
        try {
             // Enabling Reg No both allows its Enter search and switches it to the reddish enabled
             // painter installed in Text_Style.
             txt_RegNo.setEnabled(true);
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
     * Saves only while the entry tab is selected, so Save on the Reports tab does nothing.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        try {
            if (tab_Reg.getTitleAt(tab_Reg.getSelectedIndex()).equals("    Sub Registration   ")) {
                Save_SamReg();
            } 
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Error" + ex.getMessage());
        }
    }//GEN-LAST:event_btnSaveActionPerformed

    private void btnPrintActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
    }//GEN-LAST:event_btnPrintActionPerformed

    /**
     * A mouse click on Reset is routed to the same handler as the button's action event.
     */
    private void btnResetMouseClicked(MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked

        try {
                btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Refresh_SamReg clears the form, and with it the Reports filter ids, before the grids are
     * rebuilt, so both grids come back unfiltered. table_ColumnWidth runs last so its widths win
     * over those set by the fills.
     */
    private void btnResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            Refresh_SamReg();
            Reset_Btn();
            SetTable_ChittyReports();
            Set_SubReg_Reports();
            table_ColumnWidth();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    private void btnExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        try {
            
            if (tab_Reg.getTitleAt(tab_Reg.getSelectedIndex()).equals("   Reports   ")||tab_Reg.getTitleAt(tab_Reg.getSelectedIndex()).equals("Purchase Reports")) {

            } 

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_btnExportActionPerformed

    /**
     * In edit mode, Enter searches registrations of the current company and year by partial Reg No
     * and loads the picked one into the form.
     */
    private void txt_RegNoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_RegNoKeyPressed
        try {

            if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {

                StringBuilder str = new StringBuilder();
                String strSearch = txt_RegNo.getText();
                str.append(strSearch);
                strSearch = "";

                // The typed text is matched anywhere in RegNo, so "4" finds 4, 14 and 40. Quotes
                // are doubled by sqlLiteral before the text goes into the literal.
                sql = "SELECT C_Reg.RegId,  C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as CustomerName, C_Reg.RegCode,C_Master.ChChittyNam, C_Master.ChCode, C_Master.ChSalaAmt,(cast(C_Master.ChDiv as int) *cast(C_Master.ChTotalNos as int) ) as alwdChitalNo FROM C_Reg   INNER JOIN C_Master ON C_Reg.RegChittyId = C_Master.ChId INNER JOIN C_Customer ON C_Reg.RegCustId = C_Customer.C_RegId LEFT JOIN  C_Agent ON C_Agent.AgentID = C_Reg.RegClctnAgentid where C_Reg.RegNo LIKE '%" + sqlLiteral(str.toString()) + "%' and C_Reg.companyid='" + Global_2.COM_ID + "' and C_Reg.FinYearID='" + Global_2.FIN_ID + "' order by C_Master.ChCode,C_Reg.RegCode asc ";
                System.out.println("sql" + sql);
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Sub Registration");
                sdf.setLocation(100, 300);
                sdf.setSize(500, 120);
                sdf.setVisible(true);
                // An id of 0 is treated as no pick. IdValue1 is read right after setVisible
                // returns, so the code relies on the dialog staying open until the choice is made.
                if (Integer.parseInt(sdf.IdValue1)!= 0) {
                    // In edit mode the whole registration, customer and stored sub code included,
                    // is loaded for updating.
                    if (!btnEdit.isEnabled()) {
                        System.out.println("set_RegCode_FormSamReg");
                        set_RegCode_FormSamReg(Integer.parseInt(sdf.IdValue1));
                    } else {
                        System.out.println("set_CustName_FormSamReg");
                        set_CustName_FormSamReg(Integer.parseInt(sdf.IdValue1));
                    }
                }
                sdf.IdValue1 = "0";
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_RegNoKeyPressed

    /**
     * Searches chitties of the current company and year by partial code on Enter and loads the
     * picked one.
     */
    private void txt_RegChittyCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_RegChittyCodeKeyPressed
        try {

                if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {

                    StringBuilder str = new StringBuilder();
                    String strSearch = txt_RegChittyCode.getText();
                    str.append(strSearch);
                    strSearch = "";

                    sql = "SELECT ChId,ChChittyNam as 'Chitty Name',ChCode as 'Chitty Code',ChSalaAmt as ' Sala Amt',ChStartgDate as 'Start Date',ChEndgDat as 'End Date' FROM C_Master where ChCode LIKE '%" + sqlLiteral(str.toString()) + "%' and companyid='" + Global_2.COM_ID + "' and FinYearID='" + Global_2.FIN_ID + "' order by ChCode asc";
                    SearchDlgForm sdf = new SearchDlgForm(null, true);
                    sdf.setTable(str.toString(), sql);
                    sdf.table_ColumnWidth();
                    sdf.setTitle("Search Chitty Code");
                    sdf.setLocation(100, 300);
                    sdf.setSize(500, 120);
                    sdf.setVisible(true);
                    // Loading a chitty also refreshes the entry grid for it, through
                    // set_CReg_FormSamReg.
                    if (Integer.parseInt(sdf.IdValue1) != 0) {
                        set_CReg_FormSamReg(Integer.parseInt(sdf.IdValue1));
                    }
                    sdf.IdValue1 = "0";
                }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_RegChittyCodeKeyPressed

    private void txt_RegChittyCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_RegChittyCodeKeyReleased
    }//GEN-LAST:event_txt_RegChittyCodeKeyReleased

    /**
     * Searches by partial chitty name instead of code; otherwise the same as the chitty code
     * search.
     */
    private void txt_RegChittyNameKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_RegChittyNameKeyPressed

        try {
            if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {

                StringBuilder str = new StringBuilder();
                String strSearch = txt_RegChittyName.getText();
                str.append(strSearch);
                strSearch = "";

                sql = "SELECT ChId,ChChittyNam as 'Chitty Name',ChCode as 'Chitty Code',ChSalaAmt as ' Sala Amt',ChStartgDate as 'Start Date',ChEndgDat as 'End Date' FROM C_Master where ChChittyNam LIKE '%" + sqlLiteral(str.toString()) + "%' and companyid='" + Global_2.COM_ID + "' and FinYearID='" + Global_2.FIN_ID + "' order by ChCode asc";
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Chitty Name");
                sdf.setLocation(100, 300);
                sdf.setSize(500, 120);
                sdf.setVisible(true);
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    set_CReg_FormSamReg(Integer.parseInt(sdf.IdValue1));
                }
                sdf.IdValue1 = "0";
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_RegChittyNameKeyPressed

    private void txt_RegChittyNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_RegChittyNameKeyReleased
    }//GEN-LAST:event_txt_RegChittyNameKeyReleased

    /**
     * On Enter, finds registrations of the chosen chitty that carry a sub count and loads the
     * picked one as the parent of a new sub registration.
     */
    private void txt_RegCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_RegCodeKeyPressed
        try {

            if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {
                // Reads the hidden chitty id. Without a chitty the search is refused and focus
                // returns to the chitty name field.
                ChittyId = txt_RegChittyId.getText();
                if (ChittyId.isEmpty()) {
                    JOptionPane.showMessageDialog(this, "Please Select Chitty", "Chitty", JOptionPane.INFORMATION_MESSAGE);
                    txt_RegChittyName.requestFocus();
                    return;
                }

                StringBuilder str = new StringBuilder();
                String strSearch = txt_RegCode.getText();
                str.append(strSearch);
                strSearch = "";

                // Only registrations of the picked chitty with SubRegId not 0 are offered, so
                // "Normal" rows saved through this form, whose SubRegId is 1, still appear.
                sql = "SELECT C_Reg.RegId,  C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as CustomerName, C_Reg.RegCode,C_Master.ChChittyNam, C_Master.ChCode, C_Master.ChSalaAmt,(cast(C_Master.ChDiv as int) *cast(C_Master.ChTotalNos as int) ) as alwdChitalNo FROM C_Reg   INNER JOIN C_Master ON C_Reg.RegChittyId = C_Master.ChId INNER JOIN C_Customer ON C_Reg.RegCustId = C_Customer.C_RegId LEFT JOIN  C_Agent ON C_Agent.AgentID = C_Reg.RegClctnAgentid where C_Reg.RegCode LIKE '%" + sqlLiteral(str.toString()) + "%' and C_Reg.RegChittyId='" + sqlLiteral(ChittyId) + "' and C_Reg.SubRegId not in(0) and C_Reg.companyid='" + Global_2.COM_ID + "' order by C_Master.ChCode,C_Reg.RegCode asc ";
                System.out.println("sql" + sql);
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Sub Registration");
                sdf.setLocation(100, 300);
                sdf.setSize(500, 120);
                sdf.setVisible(true);
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    // The form is cleared first so values from an earlier pick cannot remain. The
                    // loader then refills the chitty fields from the chosen row.
                    Refresh_SamReg();
                    set_RegCode_FormSamReg(Integer.parseInt(sdf.IdValue1));
                }
                sdf.IdValue1 = "0";
            }
            // Sits outside the Enter check, so the sub-registration grid is re-queried on every
            // key press in this field.
            Set_SubReg_Reports();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_RegCodeKeyPressed

    private void txt_RegCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_RegCodeKeyReleased
}//GEN-LAST:event_txt_RegCodeKeyReleased

    private void txt_RegNODivActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_RegNODivActionPerformed
    }//GEN-LAST:event_txt_RegNODivActionPerformed

    private void txt_RegChittySalaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_RegChittySalaActionPerformed
    }//GEN-LAST:event_txt_RegChittySalaActionPerformed

    /**
     * On Enter, and only when a chitty is chosen: in edit mode it searches registrations by code
     * and loads one, in new mode it searches customers by code and fills the customer fields.
     */
    private void txt_RegCusCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_RegCusCodeKeyReleased
try {
            if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {

                // The chitty guard runs only after Enter, so ordinary typing in this field is
                // never interrupted.
                if (!(txt_RegChittyId.getText().isEmpty())) {
                    StringBuilder str = new StringBuilder();
                    String strSearch = txt_RegCusCode.getText();
                    str.append(strSearch);
                    strSearch = "";

                    // In edit mode the typed text is matched against C_Reg.RegCode. C_Agent is
                    // inner-joined, so registrations without an agent are not offered.
                    if (!btnEdit.isEnabled()) {  
                        sql = "SELECT    C_Reg.RegId,C_Reg.RegCode, C_Master.ChChittyNam, C_Master.ChCode, C_Master.ChSalaAmt, C_Master.ChDiv,C_Reg.RegClctnAgentid, C_Agent.AgentName,  C_Reg.RegDate, C_Reg.RegChittyId, C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as CustomerName,C_Customer.C_Code,  C_Reg.RegNomName, C_Reg.RegReltn, C_Reg.RegNomAdd1, C_Reg.RegNomAdd2,C_Reg.RegLastPaidAmt, C_Reg.RegLastInstAmt,(cast(C_Master.ChDiv as int) *cast(C_Master.ChTotalNos as int) ) as alwdChitalNo FROM C_Agent INNER JOIN  C_Reg ON C_Agent.AgentID = C_Reg.RegClctnAgentid INNER JOIN C_Master ON C_Reg.RegChittyId = C_Master.ChId INNER JOIN C_Customer ON C_Reg.RegCustId = C_Customer.C_RegId where C_Reg.RegCode like '%" + sqlLiteral(str.toString()) + "%' and C_Reg.companyid='" + Global_2.COM_ID + "' and C_Reg.FinYearID='" + Global_2.FIN_ID + "'";
                        System.out.println("RegCode=" + sql);
                    } else {
                        // In new mode customers of the current company and year are matched by
                        // partial C_Code.
                        sql = "SELECT C_RegId,C_code,C_RegId,C_Code as Code,C_FirstName +' '+C_MiddleName +' '+C_LastName  as CustomerName FROM C_Customer where C_Code LIKE '%" + sqlLiteral(str.toString()) + "%' and companyid='" + Global_2.COM_ID + "' and FinYearID='" + Global_2.FIN_ID + "'";
                    }
                    System.out.println("txt_RegCusCode sql = " + sql);
                    SearchDlgForm sdf = new SearchDlgForm(null, true);
                    sdf.setTable(str.toString(), sql);
                    sdf.table_ColumnWidth();
                    sdf.setTitle("Search Customer");
                    sdf.setLocation(100, 300);
                    sdf.setSize(400, 120);
                    sdf.setVisible(true);
                    if (Integer.parseInt(sdf.IdValue1) != 0) {
                        if (!btnEdit.isEnabled()) {
                            set_RegCode_FormSamReg(Integer.parseInt(sdf.IdValue1));
                        } else {
                            set_CustName_FormSamReg(Integer.parseInt(sdf.IdValue1));
                        }
                    }
                    sdf.IdValue1 = "0";
                    sql = "";
                } else {
                    JOptionPane.showMessageDialog(this, "Please Select Chitty", "Chitty", JOptionPane.INFORMATION_MESSAGE);
                    txt_RegChittyName.requestFocus();
                    return;
                }
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_RegCusCodeKeyReleased

/**
 * On Enter, and only when a chitty is chosen, searches customers by partial first name within the
 * company, across all years, and fills the customer fields.
 */
private void txt_RegCusNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_RegCusNameKeyReleased
try {
            if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {

                ChittyId = txt_RegChittyId.getText();
                RegId = txt_RegId.getText();

                if (!(ChittyId.toString().isEmpty())) {
                    StringBuilder str = new StringBuilder();
                    String strSearch = txt_RegCusName.getText();
                    str.append(strSearch);
                    strSearch = "";

                    // Only the first name is matched, so a search for a middle or last name finds
                    // nothing.
                    sql = "SELECT C_RegId,C_Code as Code,C_FirstName as 'First Name',C_MiddleName as 'Middle Name',C_LastName  as 'Last Name' FROM  C_Customer where C_FirstName LIKE '%" + sqlLiteral(str.toString()) + "%' and companyid='" + Global_2.COM_ID + "' order by C_Code ";
                    System.out.println("sql" + sql);
                    SearchDlgForm sdf = new SearchDlgForm(null, true);
                    sdf.setTable(str.toString(), sql);
                    sdf.table_ColumnWidth();
                    sdf.setTitle("Search Customer");
                    sdf.setLocation(100, 300);
                    sdf.setSize(400, 120);
                    sdf.setVisible(true);
                    if (Integer.parseInt(sdf.IdValue1) != 0) {
                        set_CustName_FormSamReg(Integer.parseInt(sdf.IdValue1));
                    }
                    sdf.IdValue1 = "0";
                    sql = "";
                } else {
                    JOptionPane.showMessageDialog(this, "Please Select Chitty", "Chitty", JOptionPane.INFORMATION_MESSAGE);
                    txt_RegChittyName.requestFocus();
                    return;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_RegCusNameKeyReleased

    private void txt_RegClctnAgentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_RegClctnAgentActionPerformed

    }//GEN-LAST:event_txt_RegClctnAgentActionPerformed

    /**
     * Requires a chitty and then a customer before any agent search. Both guards run on every key
     * press, so typing here without them keeps showing the message.
     */
    private void txt_RegClctnAgentKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_RegClctnAgentKeyPressed
        try {
            if (txt_RegChittyId.getText().isEmpty()) {
                JOptionPane.showMessageDialog(this, "Please Select Chitty", "Chitty", JOptionPane.INFORMATION_MESSAGE);
                txt_RegChittyName.requestFocus();
                return;
            }
            if (txt_RegCustId.getText().isEmpty()) {
                JOptionPane.showMessageDialog(this, "Please Select Customer", "Chitty", JOptionPane.INFORMATION_MESSAGE);
                txt_RegCusName.requestFocus();
                return;
            }
            if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {

                StringBuilder str = new StringBuilder();
                String strSearch = txt_RegClctnAgent.getText();
                str.append(strSearch);
                strSearch = "";
                // Agents of the current company and year are matched by partial name. The picked
                // AgentID fills the hidden agent id, which Save stores as RegClctnAgentId.
                sql = "SELECT AgentID,AgentCode,AgentName,Address1,PhoneNo,MobileNo,CollectionArea,Remarks  FROM C_Agent where AgentName LIKE '%" + sqlLiteral(str.toString()) + "%' and companyid='" + Global_2.COM_ID + "' and FinYearID='" + Global_2.FIN_ID + "' order by AgentID asc";
                System.out.println("sql" + sql);
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Agent ");
                sdf.setLocation(100, 300);
                sdf.setSize(400, 150);
                sdf.setVisible(true);
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    set_AgentCodeName_FormAgent(Integer.parseInt(sdf.IdValue1));
                }
                sdf.IdValue1 = "0";
            }

        } catch (Exception e) {
               JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_RegClctnAgentKeyPressed

    private void txt_RegClctnAgentKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_RegClctnAgentKeyReleased
}//GEN-LAST:event_txt_RegClctnAgentKeyReleased

    private void chk_DailyCollectionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chk_DailyCollectionActionPerformed
}//GEN-LAST:event_chk_DailyCollectionActionPerformed

    private void txt_RegNomNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_RegNomNameActionPerformed
}//GEN-LAST:event_txt_RegNomNameActionPerformed

    private void txt_RegRelationActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_RegRelationActionPerformed
}//GEN-LAST:event_txt_RegRelationActionPerformed

    /**
     * Reports tab: Enter searches registrations by customer first name, and the picked id is then
     * used as the customer filter for the grid.
     */
    private void txt_RegCusName1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_RegCusName1KeyPressed
        try {


            if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {

                StringBuilder str = new StringBuilder();
                String strSearch = txt_RegCusName1.getText();
                str.append(strSearch);
                strSearch = "";
                ChittyId = txt_RegChittyId1.getText();

                // Registrations are joined to customers, so only customers with at least one
                // registration in the company are offered.
                sql = "SELECT C_Customer.C_RegId,C_Reg.RegId,C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as CustomerName, C_Reg.RegCode FROM  C_Reg INNER JOIN C_Customer ON C_Customer.C_RegId = C_Reg.RegCustId where C_Customer.C_FirstName like '%" + sqlLiteral(str.toString()) + "%'  and C_Reg.companyid='" + Global_2.COM_ID + "' order by C_Reg.RegCode asc ";
                System.out.println(sql);
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Customer");
                sdf.setLocation(100, 300);
                sdf.setSize(400, 120);
                sdf.setVisible(true);
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    set_CustName_FormReg_Reports1(Integer.parseInt(sdf.IdValue1));
                }
                sdf.IdValue1 = "0";
                sql = "";
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_RegCusName1KeyPressed

    /**
     * Every key release rebuilds the Reports grid from the current texts of all three filter
     * boxes, not just this one.
     */
    private void txt_RegCusName1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_RegCusName1KeyReleased
        try {
            StringBuilder Agent = new StringBuilder();
            String AgentName = txt_AgentName.getText();
            Agent.append(AgentName);
            AgentName = "";

            StringBuilder Cust = new StringBuilder();
            String CustSearch = txt_RegCusName1.getText();
            Cust.append(CustSearch);
            CustSearch = "";

            StringBuilder Chitty = new StringBuilder();
            String ChittyName = txt_RegChittyName1.getText();
            Chitty.append(ChittyName);
            ChittyName = "";
            // The texts are passed as typed. set_CustName_Reg_Reports applies a filter only when
            // exactly one of them is non-empty.
            set_CustName_Reg_Reports(Chitty.toString(), Cust.toString(), Agent.toString());
        } catch (Exception ex) {
           JOptionPane.showMessageDialog(this, ex.getMessage());
        }
   
    }//GEN-LAST:event_txt_RegCusName1KeyReleased

    /**
     * Reports tab: Enter searches chitties of the current company and year by partial name and
     * makes the pick the grid's chitty filter.
     */
    private void txt_RegChittyName1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_RegChittyName1KeyPressed
        try {
            if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {

                StringBuilder str = new StringBuilder();
                String strSearch = txt_RegChittyName1.getText();
                str.append(strSearch);
                strSearch = "";
                // Matches chitty names anywhere in the text, ordered by chitty code.
                sql = "SELECT ChId,ChDate,ChChittyNam,ChCode,ChDiv,ChSalaAmt,ChStartgDate,ChEndgDat FROM C_Master where ChChittyNam like '%" + sqlLiteral(str.toString()) + "%' and companyid='" + Global_2.COM_ID + "' and FinYearID='" + Global_2.FIN_ID + "' order by ChCode asc";

                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search Chitty Name");
                sdf.setLocation(100, 300);
                sdf.setSize(400, 120);
                sdf.setVisible(true);
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    set_Chitty_FormReg_Reports1(Integer.parseInt(sdf.IdValue1));
                }
                sdf.IdValue1 = "0";
                sql = "";
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_RegChittyName1KeyPressed

    /**
     * Same live re-filter as the customer and agent boxes, so the grid follows whichever filter
     * box the user types in.
     */
    private void txt_RegChittyName1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_RegChittyName1KeyReleased
        try {
            StringBuilder Agent = new StringBuilder();
            String AgentName = txt_AgentName.getText();
            Agent.append(AgentName);
            AgentName = "";

            StringBuilder Cust = new StringBuilder();
            String CustSearch = txt_RegCusName1.getText();
            Cust.append(CustSearch);
            CustSearch = "";

            StringBuilder Chitty = new StringBuilder();
            String ChittyName = txt_RegChittyName1.getText();
            Chitty.append(ChittyName);
            ChittyName = "";
            set_CustName_Reg_Reports(Chitty.toString(), Cust.toString(), Agent.toString());
        } catch (Exception ex) {
           JOptionPane.showMessageDialog(this, ex.getMessage());
        }
   
    }//GEN-LAST:event_txt_RegChittyName1KeyReleased

    /**
     * Typing an agent name alone filters by agent. Once a chitty or customer text is also present,
     * the grid falls back to the whole company.
     */
    private void txt_AgentNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_AgentNameKeyReleased
        try {
            StringBuilder Agent = new StringBuilder();
            String AgentName = txt_AgentName.getText();
            Agent.append(AgentName);
            AgentName = "";

            StringBuilder Cust = new StringBuilder();
            String CustSearch = txt_RegCusName1.getText();
            Cust.append(CustSearch);
            CustSearch = "";

            StringBuilder Chitty = new StringBuilder();
            String ChittyName = txt_RegChittyName1.getText();
            Chitty.append(ChittyName);
            ChittyName = "";
            
            
            set_CustName_Reg_Reports(Chitty.toString(), Cust.toString(), Agent.toString());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
}//GEN-LAST:event_txt_AgentNameKeyReleased

    private void cbo_ChittyTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbo_ChittyTypeActionPerformed
}//GEN-LAST:event_cbo_ChittyTypeActionPerformed

    private void cbo_SubRegActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbo_SubRegActionPerformed
}//GEN-LAST:event_cbo_SubRegActionPerformed

    private void txt_SubRegCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_SubRegCodeKeyPressed
    }//GEN-LAST:event_txt_SubRegCodeKeyPressed

    private void txt_SubRegCodeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_SubRegCodeKeyReleased
    }//GEN-LAST:event_txt_SubRegCodeKeyReleased
    /**
     * Standalone entry point that shows the panel in its own frame using the Nimbus look and feel.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // If Nimbus is not installed, the loop finds nothing and the default look and feel
            // stays, so the Reg No painters from Text_Style have no effect.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(C_Reg_Sub_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(C_Reg_Sub_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(C_Reg_Sub_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(C_Reg_Sub_Pnl.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Only the host and database name are copied here. The constructor copies all four
                // connection settings again anyway.
                InfineLib_2.localhost=Global_2.localhost;
                InfineLib_2.DatabaseName=Global_2.DatabaseName;
                JFrame f = new JFrame();
                C_Reg_Sub_Pnl p = new C_Reg_Sub_Pnl();
                f.getContentPane().add(p);
                f.setSize(930, 580);
                // Closing the frame disposes it instead of calling System.exit.
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel PanelAcHead;
    private JButton btnDelete;
    /**
     * Doubles as the mode flag: enabled means new mode, disabled means edit mode. Save, the
     * loaders and two search handlers all branch on btnEdit.isEnabled().
     */
    private JButton btnEdit;
    private JButton btnExport;
    private JButton btnPrint;
    private JButton btnReset;
    private JButton btnSave;
    private JComboBox cbo_ChittyType;
    /**
     * Holds ComboItem entries whose ids "1", "2" and "4" give the number of sub codes allowed for
     * one registration code.
     */
    private JComboBox cbo_SubReg;
    private JCheckBox chk_DailyCollection;
    private JXDatePicker dtp_SamRegDate;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel21;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JLabel lbl_RegCode_SubRegCode;
    /**
     * Its tab titles are compared as text by the Save and Delete handlers.
     */
    private JTabbedPane tab_Reg;
    private JTable tbl_CReg_Reports_;
    private JTable tbl_SubReg_Reports;
    private JTextField txt_AgentId;
    private JTextField txt_AgentName;
    private JTextField txt_RegChittyCode;
    /**
     * Hidden id of the chitty chosen on the entry tab. Empty text means none is chosen, which
     * blocks Save and the Reg Code, customer and agent searches.
     */
    private JTextField txt_RegChittyId;
    /**
     * Hidden chitty filter for the Reports grid, separate from the entry tab's chitty id.
     */
    private JTextField txt_RegChittyId1;
    private JTextField txt_RegChittyName;
    private JTextField txt_RegChittyName1;
    private JTextField txt_RegChittySala;
    private JTextField txt_RegClctnAgent;
    private JTextField txt_RegCode;
    private JTextField txt_RegCusCode;
    private JTextField txt_RegCusName;
    private JTextField txt_RegCusName1;
    private JTextField txt_RegCustId;
    /**
     * Hidden customer filter for the Reports grid. Picking a new chitty in the Reports tab clears
     * it.
     */
    private JTextField txt_RegCustId1;
    /**
     * Hidden id of the loaded C_Reg row. Save updates only when this is non-empty and the panel is
     * in edit mode.
     */
    private JTextField txt_RegId;
    private JTextField txt_RegLastInstAmt;
    private JTextField txt_RegLastPaidAmt;
    private JTextField txt_RegNODiv;
    /**
     * Shows the next Reg No in new mode. In edit mode it also serves as the search box for
     * existing registrations.
     */
    private JTextField txt_RegNo;
    private JTextArea txt_RegNomAdd1;
    private JTextField txt_RegNomName;
    private JTextField txt_RegRelation;
    /**
     * Holds the sub code that set_SubRegCode computed, or the stored one in edit mode. Save writes
     * it as SubRegCode.
     */
    private JTextField txt_SubRegCode;
    /**
     * Allowed chittal count, ChDiv × ChTotalNos. Save compares the number in RegCode against it.
     */
    private JTextField txt_alwdChittalNos;
    /**
     * Read-only echo of the chosen sub count's id, written by the combo listener.
     */
    private JTextField txt_alwdSubCode;
    // End of variables declaration//GEN-END:variables

}
