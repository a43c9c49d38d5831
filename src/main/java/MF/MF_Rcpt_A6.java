/*
 * Prints one installment payment receipt, read from the database, through the Java print API. The
 * constructor copies connection settings from Global_2 into InfineLib_2, opens a DbConn, stores
 * the privilege thank-you text in Global_2.ThankYou and looks up print services. Autoprint, or
 * main, puts the receipt and company-header SQL into Global_2, shows a print dialog and hands this
 * object to a PrinterJob. The job calls print for each page; print loads receipt, company,
 * customer and scheme-name values into fields, works out page breaks once, and on page 0 calls
 * header to draw the whole receipt. Global_2.ReceiptNo, COM_ID and FIN_ID are bound into the
 * receipt query, so they must hold the wanted receipt before printing starts.
 */
package MF;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The fields carry state between PrinterJob calls to print: pagination and text lines are computed
 * on the first call, and the loaded strings are read later by header.
 */
public class MF_Rcpt_A6 implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    /**
     * Filled in the constructor with every print service the runtime can find.
     */
    private PrintService[] printService;
    private String text;
    /**
     * Set by print on each call so that header can tell the first page from later ones.
     */
    int pageIndex;
    /**
     * Stays null until the first print call builds it; its length sets the highest page index that
     * print reports as existing.
     */
    int[] pageBreaks;
    /**
     * Sized to the receipt query's row count. Only its length is used for pagination, and its
     * elements stay null.
     */
    String[] textLines;
    int rowCount = 0;
    /**
     * Filled from the first row of the Global_2.print_head query. StateCode gets a "Code : "
     * prefix.
     */
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    /**
     * Only CustomerName and custAddress1 are ever filled from the database. The rest keep their
     * empty defaults, so header takes the branch without a GSTIN.
     */
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "",
            custDLNo = "", custCSTNo = "", custState = "", custStateCode = "";
    String MF_Name = "", C_RegId, GroupUnder, C_RegDate, C_FirstName, C_MiddleName, C_LastName, DOB, age, Gender, MaritalStatus, C_Address;
    String MF_ReceiptId, ReceiptNo, ReceiptDate, PaymentMode, Balance, MF_RegId, Userid, EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate, Narration;
    String MF_InstlmntNo, MF_RegCode, C_Code, MF_NO, NetAmount, CustomerId, PaymentAmt, MFId;
    String DelCustomerName = "", DelcustAddress1 = "", DelcustAddress2 = "", DelcustPinCode = "", DelcustMobile = "", DelcusttelOffice = "", DelcustGSTIN = "",
            DelcustDLNo = "", DelcustCSTNo = "", DelcustState = "", DelcustStateCode = "";
    String BranchName, BAdd1, BAdd2, BAdd3, BPincode, BPhOff, BMobile, BGSTIN, BEmail;
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    float disc_total = 0, disc = 0, qty_total = 0, total_total = 0, total = 0, sgst_total = 0, sgst = 0,
            Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, gross_total = 0, gross = 0,
            MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0,
            TaxableValue_total = 0, TaxableValue = 0, Taxable0Value = 0, Taxable5Value = 0,
            Taxable12Value = 0, Taxable18Value = 0, Taxable28Value = 0, GST0 = 0, GST5 = 0,
            GST12 = 0, GST18 = 0, GST28 = 0;
    int x = 0, yAxis = 0, pageStart = 0, pageEnd = 0, numLines = 0;
    Font font;
    FontMetrics fm;
    Graphics2D g2d;

    /**
     * Copies the Global_2 connection settings into InfineLib_2's static fields before creating the
     * DbConn, then runs privilege on that connection.
     */
    public MF_Rcpt_A6() {

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        this.privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    /**
     * Returns PAGE_EXISTS or NO_SUCH_PAGE for pIndex. Every call re-runs the receipt, header,
     * customer and scheme queries before checking the page. Any exception is shown in a dialog and
     * reported as NO_SUCH_PAGE, which ends the job.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        // lineHeight is only logged here and plays no part in the page maths.
        int lineHeight = fm.getHeight();
        try {

            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            ResultSet rs_MF_Receipt = receiptResult();
            // Only the first row is read. If the receipt has no rows, these fields keep whatever
            // values they already held.
            if (rs_MF_Receipt.next()) {

                ReceiptDate = rs_MF_Receipt.getString("ReceiptDate");
                System.out.println("ReceiptDate= "+ReceiptDate);
                ReceiptNo = rs_MF_Receipt.getString("ReceiptNo");
                MF_InstlmntNo = rs_MF_Receipt.getString("MF_InstlmntNo");
                MF_RegCode = rs_MF_Receipt.getString("MF_RegCode");
                C_RegId = rs_MF_Receipt.getString("C_RegId");
                PaymentAmt = rs_MF_Receipt.getString("PaymentAmt");
                MFId = rs_MF_Receipt.getString("MFId");

            }
            System.out.println("Global.print_head " + Global_2.print_head);
            // Binds only COM_ID, matching the single placeholder in the header SQL that Autoprint
            // sets.
            ResultSet rs_Header = executeBound(Global_2.print_head, Global_2.COM_ID);
            if (rs_Header.next()) {

                ComName = rs_Header.getString("ComName");
                Add1 = rs_Header.getString("Add1");
                Add2 = rs_Header.getString("Add2");
                Add3 = rs_Header.getString("Add3");
                Pincode = rs_Header.getString("Pincode");
                Email = rs_Header.getString("Email");
                PhOff = rs_Header.getString("PhOff");
                Mobile = rs_Header.getString("Mobile");
                Website = rs_Header.getString("Website");
                GSTIN = rs_Header.getString("GSTIN");
                FSSAINo = rs_Header.getString("FSSAINo");
                DLNo = rs_Header.getString("DLNo");
                CSTNo = rs_Header.getString("CSTNo");
                State = rs_Header.getString("SName");
                StateCode = "Code : " + rs_Header.getString("SCode");
            }
            // Joins first, middle and last names with commas. ISNULL turns a missing part into an
            // empty string, so first "A", no middle and last "B" gives "A,,B". The address falls
            // back to an empty string the same way.
            String CustomerSql = "select C.C_Code,C.C_RegDate,"
                    + "C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,"
                    + "ISNULL(C.C_Address, '') as C_Address "
                    + " from C_Customer C  "
                    + "  where C.C_RegId=?";
            System.out.println("CustomerSql= " + CustomerSql);
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            ps_C_Customer.setString(1, C_RegId);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
            if (rs_C_Customer.next()) {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");
            }

            String MF_NameSql = "select MFId,MF_No,MF_Code,MF_Name from MF_Types MFT "
                    + " where MFId=?";
            System.out.println("MF_NameSql= " + MF_NameSql);
            PreparedStatement ps_MF_Name = con.connection.prepareStatement(MF_NameSql);
            // MFId comes from the receipt row above, so an empty receipt result binds null here
            // and finds no scheme name.
            ps_MF_Name.setString(1, MFId);
            ResultSet rs_MF_Name = ps_MF_Name.executeQuery();
            if (rs_MF_Name.next()) {
                MF_Name = rs_MF_Name.getString("MF_Name");
            }

            // The earlier result sets are not read after this point. Every query after this one
            // runs on the fresh DbConn.
            con.connection.close();
            con = new DbConn();
            
            ResultSet rslt = receiptResult();
            int rowSize = 0;
            // Counting rows with last, getRow and beforeFirst needs the scroll-insensitive result
            // that executeBound asks for. getRow gives 0 when there are no rows.
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            System.out.println("rowSize " + rowSize);
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String[][] arr = new String[rowSize][columnSize];
            
            // Copies every column of every row as a string. The i < rowSize guard keeps the loop
            // inside arr even if more rows come back.
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }
            // Pagination is computed only on the first call; later calls for other page indices
            // reuse pageBreaks.
            if (pageBreaks == null) {
                this.initTextLines(g);
                // A receipt query with no rows leaves textLines empty, so nothing is printed.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);
                int linesPerPage = 1;
                if (rowSize > 1 && rowSize < 1) {
                    linesPerPage = 1;
                } else {
                    linesPerPage = 1;
                }
                System.out.println(" linesPerPage " + linesPerPage);
                int numBreaks = 0;

                // With one line per page, numBreaks is rows minus one. For 3 rows, pageBreaks is
                // {1, 2} and pages 0 to 2 exist. For 1 row, pageBreaks is empty and only page 0
                // exists.
                numBreaks = (textLines.length - 1) / linesPerPage;
                System.out.println(" numBreaks = " + numBreaks);
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }

            // pageIndex is allowed to equal pageBreaks.length because n breaks produce n + 1
            // pages.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // All receipt content is drawn only on page 0. Any later page that exists is returned
            // without drawing.
            if (pageIndex == 0) {
                this.header(g, pf);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;

    }

    /**
     * Allocates textLines once, sized to the receipt query's row count. It reopens the connection
     * first, so the caller's later queries run on the new DbConn. An exception here shows a dialog
     * and leaves textLines null.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
               
                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                con.connection.close();
                con = new DbConn();
           
                ResultSet rslt = receiptResult();
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();
                int numLines = rowSize;
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);
                System.out.println("textLines.length - " + textLines.length);
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Binds ReceiptNo, COM_ID and FIN_ID in that order, matching the three placeholders of the
     * receipt SQL set in Autoprint and main.
     */
    private ResultSet receiptResult() throws SQLException {
        return executeBound(Global_2.print_MF_Receipt, Global_2.ReceiptNo, Global_2.COM_ID, Global_2.FIN_ID);
    }

    /**
     * Binds values by position as strings through String.valueOf, so a null value becomes the text
     * "null". When the SQL has no '?', the values are ignored. The scroll-insensitive, read-only
     * result is what lets callers jump to the last row and back.
     */
    private ResultSet executeBound(String sql, Object... values) throws SQLException {
        PreparedStatement ps = con.connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        if (sql.indexOf('?') >= 0) {
            for (int i = 0; i < values.length; i++) {
                ps.setString(i + 1, String.valueOf(values[i]));
            }
        }
        return ps.executeQuery();
    }

    /**
     * Runs through every privilege row, so the last row's Thankyou wins. With no rows,
     * Global_2.ThankYou keeps its earlier value, and a failure only shows a dialog.
     */
    private void privilege() {

        try {
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege " + InfineLib_2.sql);
            while (rs.next()) {
                Global_2.ThankYou = rs.getString("Thankyou");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Draws the whole receipt at fixed positions, in the printer's default units of 1/72 inch.
     * Company lines are centred, with receipt data and a bordered table between x 170 and 420. It
     * reopens the connection before reading the receipt rows again, and any exception is shown in
     * a dialog.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 600, 70, g);

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode+"", 600, 85, g);
            InfineLib_2.drawCenteredString(State + " - " + StateCode + " " + Email + "", 600, 96, g);
            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile + "", 600, 107, g);

            g.setFont(new Font("Arial", Font.BOLD, 6));

            g.setFont(new Font("Arial", Font.BOLD, 9));
            // FormName ends up as "CASH", and that is the second centred title, drawn below "MF
            // RECEIPT".
            Global_2.FormName="MF RECEIPT";
            Global_2.FormName="CASH";
            InfineLib_2.drawCenteredString("MF RECEIPT".toUpperCase(), 600, 180, g);
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 600, 200, g);
            g.drawString("Receipt No: " + ReceiptNo, 170, 120);
            g.drawString("Date: " + ReceiptDate, 350, 120);
            
            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
            g.drawString("Name, ", 170, 138);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName, 170, 150);
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString(custAddress1, 170, 162);
            g.setFont(new Font("Arial", Font.BOLD, 10));
             g.drawString("RegCode: " + MF_RegCode, 170, 180);
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // The GSTIN line is printed only when custGSTIN is non-empty and not "0". Otherwise
            // only the state and code text is drawn at the same spot.
            if (!custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);
            } else {
                g.drawString( custState + "  " + custStateCode, 170, 240);
            }
            g.setFont(new Font("Arial", Font.PLAIN, 10));

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("SL", 175, 205);
            g.drawString("N0", 175, 215);
            g.drawString("Description", 210, 210);
            g.drawString(MF_Name, 208, 235);
             g.drawString("- Inst.No : " + MF_InstlmntNo, 280, 235);
            g.drawString("Amount", 365, 210);
            g.drawString(PaymentAmt, 365, 235);
            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total", 210, 312);
            g.drawString(PaymentAmt, 365, 312);
            Font font = new Font("Arial", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            con.connection.close();
            con = new DbConn();
            ResultSet rslt = receiptResult();
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String[][] arr = new String[rowSize][columnSize];
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }
            // On page 0 the table top is 190, which is 230 minus 40. On later pages it would be
            // 40, which is 50 minus 10.
            int yAxisChar = 50;
            int yAxisStart = 0;
            if (pageIndex == 0) {
                yAxisChar = 230;
                yAxisStart = yAxisChar - 40;
            } else {
                yAxisStart = yAxisChar - 10;
            }
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // The table bottom is fixed at 320 whatever the page. The separator above the Total
            // row therefore sits at 300.
            yAxisChar = 320;
            if (pageIndex == 0) {
                g.setColor(Color.GRAY);
                // This rule under the column headings at y 220 is drawn only on the first page.
                g.drawLine(170, 220, 420, 220);
            }
            // Table grid: outer frame, total row separator and column dividers
            g.setColor(Color.GRAY);
            g.drawLine(170, yAxisStart, 420, yAxisStart);
            g.drawLine(170, yAxisChar - 20, 420, yAxisChar - 20);
            g.drawLine(170, yAxisChar, 420, yAxisChar);
            g.drawLine(170, yAxisStart, 170, yAxisChar);
            g.drawLine(200, yAxisStart, 200, yAxisChar);
            g.drawLine(360, yAxisStart, 360, yAxisChar);
            g.drawLine(420, yAxisStart, 420, yAxisChar);

            font = new Font("Arial", Font.PLAIN, 8);
            fm = g.getFontMetrics(font);

            g.setColor(Color.BLACK);
            g.setFont(font);
            String amt = PaymentAmt;
        String str1 = "";
        String str2 = "";
        numberToWord w = new numberToWord();
        // Splits the amount text at the decimal point. "1250.50" gives rupees 1250 and paise 50,
        // and "1250.05" gives paise 5. An amount with no '.' throws on the [1] index, and the
        // outer catch shows that in a dialog.
        int rupees = Integer.parseInt(amt.split("\\.")[0]);
        str1 = w.convert(rupees);
        str1 = str1 + " Rupees ";
        int paise = Integer.parseInt(amt.split("\\.")[1]);
        // The paise phrase is added only for a non-zero fraction, so "1250.00" reads as the rupee
        // words followed by " Rupees  Only".
        if(paise!=0){
            str2 = str2 + " and";
            str2 = str2 + " " + w.convert(paise);
            str2 = str2 + " Paise";
        }
        String line3 = "Amount in words : " + str1 + str2 + " Only";
        // yAxis starts at 0 and is never reassigned in this class, so the words line sits at y 330
        // and "Received By" at y 350.
        InfineLib_2.drawString(g, line3, 170, yAxis + 330, 550);
            String line4 = "Received By ";
            InfineLib_2.drawString(g, line4, 200, yAxis + 350, 550);
            g.setFont(new Font("Arial", Font.BOLD, 8));
            g.setColor(Color.BLACK);

            // The width is measured in the 8-point plain metrics, so "For SECRETARY" ends about at
            // x 430. The seal note is placed 50 points further right of that same offset.
            int intCompName = fm.stringWidth("FOR SECRETARY".toUpperCase());
            g.drawString("For SECRETARY ", 430 - intCompName, yAxis + 345);
            g.setFont(new Font("Arial", Font.PLAIN, 8));

            fm.stringWidth("For SECRETARY");
            g.drawString("(with Status & Seal)", 480 - intCompName, yAxis + 370);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Depends on the font and fm fields that print sets, so it can only draw after a print call. A
     * null ComName throws on toUpperCase and is shown in a dialog.
     */
    private void footer(Graphics g, PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.setFont(font);
            g.setColor(Color.BLACK);
            int intCompName = fm.stringWidth("For " + ComName.toUpperCase());
            g.drawString("For " + ComName.toUpperCase(), 50, yAxis + 50);

            g.setColor(Color.black);
            g.setFont(new Font("Serif", Font.BOLD, 10));
            g.drawString("FOR SECRETARY", 200, 235);
            g.setFont(new Font("Arial", Font.PLAIN, 10));

            fm.stringWidth("For " + ComName);
            g.drawString("(with Status & Seal)", 540 - intCompName, yAxis + 167);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

/**
 * Both SQL strings must be in Global_2 before job.print runs, because print and receiptResult read
 * them on every page call. The receipt query expects ReceiptNo, company and financial-year ids in
 * that order. If the dialog is cancelled, nothing prints; a printer failure is shown in a dialog.
 */
public void Autoprint() {
    PrinterJob job = PrinterJob.getPrinterJob();
    Global_2.print_MF_Receipt=
            "SELECT R.ReceiptNo as ReceiptNo,R.PaymentAmt as PaymentAmt,R.ReceiptDate as ReceiptDate, "
            + "R.MF_RegId as MF_RegId,R.MF_InstlmntNo as MF_InstlmntNo,R.MF_RegId as MF_RegId, "
            + "MF_Reg.MF_RegCode as MF_RegCode,MF_Reg.CustomerId,C.C_RegId as C_RegId,MF_Reg.MFId as MFId,MFT.MF_Name as MF_Name "
            + "from MF_Receipt  R  "
            + " INNER JOIN MF_Reg ON MF_Reg.MF_RegId = R.MF_RegId  "
            + " INNER JOIN  C_Customer C on C.C_RegId= MF_Reg.CustomerId "
            + " INNER JOIN MF_Types MFT on MFT.MFId=MF_Reg.MFId "
            + " WHERE R.ReceiptNo=? "
            + " and R.Companyid = ? and R.FinYearId = ? order by R.ReceiptNo";
    
    Global_2.print_head = "select "
            + "ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode "
            + "from company C left join State S ON S.StateId=C.StateId where CompanyId=?";

    job.setPrintable(this);
    boolean ok = job.printDialog();
    if (ok) {
        try {
            job.print();
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
}

/**
 * Runs a test print of receipt "1". COM_ID and FIN_ID are used as they stand in Global_2. The SQL
 * set here is set again by Autoprint.
 */
public static void main(String[] args) {
    // Turns off bold Metal fonts, which changes the look of the print dialog and message boxes.
    UIManager.put("swing.boldMetal", Boolean.FALSE);
    
    Global_2.ReceiptNo = "1";
    Global_2.print_MF_Receipt=
            "SELECT R.ReceiptNo as ReceiptNo,R.PaymentAmt as PaymentAmt,R.ReceiptDate as ReceiptDate, "
            + "R.MF_RegId as MF_RegId,R.MF_InstlmntNo as MF_InstlmntNo,R.MF_RegId as MF_RegId, "
            + "MF_Reg.MF_RegCode as MF_RegCode,MF_Reg.CustomerId,C.C_RegId as C_RegId,MF_Reg.MFId as MFId,MFT.MF_Name as MF_Name "
            + "from MF_Receipt  R  "
            + " INNER JOIN MF_Reg ON MF_Reg.MF_RegId = R.MF_RegId  "
            + " INNER JOIN  C_Customer C on C.C_RegId= MF_Reg.CustomerId "
            + " INNER JOIN MF_Types MFT on MFT.MFId=MF_Reg.MFId "
            + " WHERE R.ReceiptNo=? "
            + " and R.Companyid = ? and R.FinYearId = ? order by R.ReceiptNo";
    
    Global_2.print_head = "select "
            + "ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode "
            + "from company C left join State S ON S.StateId=C.StateId where CompanyId=?";

    // The constructor already connects and reads the privilege table at this point, before any
    // dialog is shown.
    MF_Rcpt_A6 receipt = new MF_Rcpt_A6();
    receipt.Autoprint();
}
}
