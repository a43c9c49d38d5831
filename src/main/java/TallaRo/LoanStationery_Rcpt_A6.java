/*
 * Prints a loan stationery receipt through the Java print API. Autoprint stores the receipt and
 * company SQL in shared Global_2 fields, then hands this object to a PrinterJob once the user
 * confirms the print dialog. On each page request, print reads the receipt row, the company header
 * and the customer record into instance fields, and works out the page count from the receipt
 * query's row count. Only page 0 is drawn, by header. The DbConn in con is closed and replaced
 * several times within one print call, so later steps use the newest connection.
 */
package TallaRo;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Keeps receipt data and pagination state across the repeated print calls of one job; pageBreaks
 * and textLines are computed on the first call and reused after that.
 */
public class LoanStationery_Rcpt_A6 implements Printable {

    
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Current database connection; print, initTextLines and header each close it and assign a new
     * DbConn, so a reference to it must not be kept across those calls.
     */
    DbConn con;
    private PrintService[] printService;
    private String text;
    /**
     * Copied from the index of the latest print call so header can tell page 0 from later pages.
     */
    int pageIndex;
    /**
     * Null until the first print call; then holds one entry per page after the first, with entry b
     * equal to b + 1, so its length sets the last page index that exists.
     */
    int[] pageBreaks;
    /**
     * Sized to the receipt query's row count on first use; only its length is read and the entries
     * stay null.
     */
    String[] textLines;
    int rowCount = 0;

    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "";
    String custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "";
    String MF_Name = "", C_RegId, GroupUnder, C_RegDate, C_FirstName, C_MiddleName, C_LastName, DOB, age, Gender, MaritalStatus, C_Address, MF_ReceiptId;
    String ReceiptNo, WithdrawNo, CustRegNo, ReceiptDate, SchemeName, CustomerCode;
    String PaymentMode, BalAmt, Balance, MF_RegId, Userid, LoanNo, SchemeCode;
    String EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate, Narration, MF_InstlmntNo, MF_RegCode, Charge, AdvanceInterest,C_Code,MF_NO,NetAmount,CustomerId,PaymentAmt,MFId;

    String DelCustomerName = "", DelcustAddress1 = "", DelcustAddress2 = "", DelcustPinCode = "", DelcustMobile = "";
    String DelcusttelOffice = "", DelcustGSTIN = "", DelcustDLNo = "", DelcustCSTNo = "", DelcustState = "", DelcustStateCode = "";

    String BranchName, BAdd1, BAdd2, BAdd3, BPincode, BPhOff, BMobile;
    String BGSTIN;
    String BEmail;

    String BankName = "", Branch = "", AcNo = "", IFSC = "";

    float disc_total = (float) 0.00;
    float disc = (float) 0.00;

    float qty_total = (float) 0.00;

    float total_total = (float) 0.00;
    float total = (float) 0.00;

    float sgst_total = (float) 0.00;
    float sgst = (float) 0.00;

    float Igst = (float) 0.00;
    float Igst_total = (float) 0.00;

    float cgst_total = (float) 0.00;
    float cgst = (float) 0.00;

    float gross_total = (float) 0.00;
    float gross = (float) 0.00;

    float MRP_total = (float) 0.00;
    float MRP = (float) 0.00;
    float MRP_GTotal = (float) 0.00;
    
    
    float SaleRate_total = (float) 0.00;
    float SaleRate = (float) 0.00;
  
    float TaxableValue_total = (float) 0.00;
    float TaxableValue = (float) 0.00;
    
     float Taxable0Value = (float) 0.00;
     float Taxable5Value = (float) 0.00;
     float Taxable12Value = (float) 0.00;
     float Taxable18Value = (float) 0.00;
     float Taxable28Value = (float) 0.00;
     
     float GST0 = (float) 0.00;
     float GST5 = (float) 0.00;
     float GST12 = (float) 0.00;
     float GST18 = (float) 0.00;
     float GST28 = (float) 0.00;
   
    
    int x = 0;
    /**
     * Offset added to the footer positions in header and footer; nothing here changes it from 0,
     * so those lines land at fixed y values such as 330 and 350.
     */
    int yAxis = 0;
    int pageStart = 0;
    int pageEnd = 0;
    int numLines = 0;

    /**
     * Set by print to 10-point Arial and its metrics; footer draws with these fields, while header
     * uses its own locals of the same names.
     */
    Font font;
    FontMetrics fm;
    Graphics2D g2d;

    /**
     * Global_2 connection settings are copied into InfineLib_2 fields before DbConn is created;
     * the constructor then reads the thank-you text and collects the installed print services.
     */
    public LoanStationery_Rcpt_A6() {

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();

        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    /**
     * The PrinterJob may call this more than once per page index, and every call reruns all
     * queries. Any exception shows its message in a dialog and returns NO_SUCH_PAGE, which ends
     * the job at that page.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {

        pageIndex = pIndex;
        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();

        try {

            //===============Reading Master Data=========================
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // Uses the query Autoprint built, so Autoprint must have set Global_2.print_MF_Receipt
            // first; only the first row is read.
            ResultSet rs_MF_Receipt = con.stmt.executeQuery(Global_2.print_MF_Receipt);
            if (rs_MF_Receipt.next()) {
                ReceiptDate = rs_MF_Receipt.getString("ReceiptDate");
                System.out.println("ReceiptDate= " + ReceiptDate);
                ReceiptNo = rs_MF_Receipt.getString("StationeryNo");
                // Nullable text columns become empty strings. StationeryNo, ReceiptDate,
                // StationeryCharge, AdvanceInterest and TotalInterest are stored as returned.
                // header measures and splits the last three, so they must not be null.
                LoanNo = rs_MF_Receipt.getString("LoanNo") != null ? rs_MF_Receipt.getString("LoanNo") : "";
                // Stored in the shared InfineLib_2 field, which header reads back for the RegCode
                // line.
                InfineLib_2.RegCode = rs_MF_Receipt.getString("RegCode") != null ? rs_MF_Receipt.getString("RegCode") : "";
                SchemeCode = rs_MF_Receipt.getString("SchemeCode") != null ? rs_MF_Receipt.getString("SchemeCode") : "";
                SchemeName = rs_MF_Receipt.getString("SchemeName") != null ? rs_MF_Receipt.getString("SchemeName") : "";
                CustomerName = rs_MF_Receipt.getString("CustomerName") != null ? rs_MF_Receipt.getString("CustomerName") : "";
                CustomerCode = rs_MF_Receipt.getString("CustomerCode") != null ? rs_MF_Receipt.getString("CustomerCode") : "";
                Narration = rs_MF_Receipt.getString("Narration") != null ? rs_MF_Receipt.getString("Narration") : "";
                Charge = rs_MF_Receipt.getString("StationeryCharge");
                AdvanceInterest = rs_MF_Receipt.getString("AdvanceInterest");
                // TotalInterest becomes Balance, which is printed as Total Amount Received and
                // spelled out in words.
                Balance = rs_MF_Receipt.getString("TotalInterest");
                
                
            }
            System.out.println("Global.print_head " + Global_2.print_head);
            ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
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
                // Overwrites Global_2.Logopath, including any value set before printing, with the
                // company row's logo path.
                Global_2.Logopath = rs_Header.getString("LogoPath");
                State = rs_Header.getString("SName");
                // With SName "X" and SCode "7", header prints "X - Code : 7".
                StateCode = "Code : " + rs_Header.getString("SCode");
            }
            // ISNULL keeps missing name parts from nulling the whole name: first "A", no middle
            // and last "B" give "A,,B". The code is compared as text because CustomerCode is bound
            // as a string.
            String CustomerSql = "select C.C_Code, C.C_RegDate, C.C_FirstName + ',' + ISNULL(C.C_MiddleName, '') + ',' + ISNULL(C.C_LastName, '') as CustomerName, ISNULL(C.C_Address, '') as C_Address "
                    + "from C_Customer C "
                    + "where CAST(C.C_Code AS VARCHAR(50)) = ?";

            System.out.println("CustomerSql= " + CustomerSql);
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            ps_C_Customer.setString(1, CustomerCode);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
            // With no matching customer, CustomerName keeps the receipt's value and custAddress1
            // keeps whatever it held before.
            if (rs_C_Customer.next()) {

                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");

            }

            //====================================================================
            con.connection.close();
            // A scroll-insensitive statement lets last, getRow and beforeFirst count the rows and
            // rewind. For example, two rows give rowSize 2, with the cursor back before the first
            // row for the copy loop.
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            System.out.println("rowSize " + rowSize);
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            String[][] arr = new String[rowSize][columnSize];

            // Copies every cell as a string, one array row per result row; the i < rowSize check
            // stops the copy at the array's size.
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }

            // Pagination is computed only on the first call of the job.
            if (pageBreaks == null) {

                initTextLines(g);
                // A receipt query with no rows yields no pages, so nothing is printed.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }

                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);

                // Both branches give 1, so each receipt row counts as its own page.
                int linesPerPage = 1;
                if (rowSize > 1 && rowSize < 1) {
                    linesPerPage = 1;
                } else {
                    linesPerPage = 1;
                }
                System.out.println(" linesPerPage " + linesPerPage);
                int numBreaks = 0;
                // Three rows give numBreaks (3 - 1) / 1 = 2 and pageBreaks {1, 2}; one row gives
                // an empty array.
                numBreaks = (textLines.length - 1) / linesPerPage;
                System.out.println(" numBreaks = " + numBreaks);
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }

            }

            // With pageBreaks of length n, indexes 0 to n exist; for a single row only index 0
            // prints and index 1 ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }

            // Only page 0 is drawn; later indexes are reported as existing but come out blank.
            if (pageIndex == 0) {
                header(g, pf);
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Runs once, on a fresh connection, to size textLines to the receipt query's row count. On
     * failure it shows a dialog and leaves textLines null, so the length check in print throws and
     * print returns NO_SUCH_PAGE.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {

                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                con.connection.close();
                con = new DbConn();
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                        ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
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
     * Reads every row of privilege, so the last row's Thankyou wins; an empty table leaves
     * Global_2.ThankYou unchanged.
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
     * Draws the whole receipt at fixed coordinates between x 170 and 420: logo, company block,
     * title, receipt and customer details, the two charge rows with their total, grid lines,
     * amount in words and signature labels. It reads fields filled by print, so it must run after
     * print's queries.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            //=================Company Logo ==========================
            System.out.println("Global.Logopath=" + Global_2.Logopath);
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            img.getScaledInstance(10, 40, 10);
            img.getScaledInstance(20, 20, java.awt.Image.SCALE_AREA_AVERAGING);
            // The logo is drawn into a 20 by 20 box at (190, 20), and drawImage does the scaling.
            g.drawImage(img, 190, 20, 20, 20, null);
            //=================Company Details ==========================
            g.setFont(new Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 600, 70, g);

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode, 600, 85, g);

            InfineLib_2.drawCenteredString(State + " - " + StateCode + " " + Email, 590, 96, g);

            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 570, 107, g);
            g.setFont(new Font("Arial", Font.BOLD, 6));
            //==========Report Name====================
            g.setFont(new Font("Arial", Font.BOLD, 10));
            // The title is stored in the shared Global_2.FormName before it is drawn.
            Global_2.FormName = "LOAN STATIONARY RECEIPT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 600, 200, g);
            
            g.drawString("Receipt No: " + ReceiptNo, 170, 120);

            g.drawString("Date: " + ReceiptDate, 320, 120);
            //=======================Buyer(Bill to) Details=================
            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));

            g.drawString("Name, ", 170, 138);

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName, 170, 150);
            g.drawString("Loan No: " + LoanNo, 320, 150);
            g.drawString("Scheme Name: " + SchemeName, 320, 162);
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            
            g.drawString(custAddress1, 170, 162);
            g.drawString("Customer Code: " + CustomerCode, 320, 138);
            
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("RegCode: "+ InfineLib_2.RegCode, 170, 180);

            g.setFont(new Font("Arial", Font.PLAIN, 8));

            // An empty or "0" GSTIN prints only the state and state code; otherwise the line is
            // prefixed with "GSTIN :".
            if (custGSTIN.isEmpty() || custGSTIN.equalsIgnoreCase("0")) {
                g.drawString(custState + "  " + custStateCode, 170, 240);
            } else {
                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);
            }
            
 g.setFont(new Font("Arial", Font.PLAIN, 10));
            
             
            //=============================Header Line======================================

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            
            g.drawString("SL", 175, 205);
            g.drawString("N0",175,215);
            g.drawString("Description", 210, 210);
          
            g.drawString("Amount", 365, 210);
            
            g.drawString("1", 175, 235);
            g.drawString("Stationary Charge", 208, 235);
            // Metrics of the 9-point plain font. They are reused for the bold total, so all three
            // amounts are aligned using plain-font widths.
            FontMetrics fmRow = g.getFontMetrics();
            int stationeryWidth = fmRow.stringWidth(Charge);
            // Right-aligns at x 415: an amount 30 points wide starts at 385 and ends just inside
            // the border at 420.
            g.drawString(Charge, 415 - stationeryWidth, 235);
            
            g.drawString("2", 175, 245);
            
            g.drawString("Advance Interest", 208, 245);
            int advnceWidth = fmRow.stringWidth(AdvanceInterest);
            g.drawString(AdvanceInterest, 415 - advnceWidth, 245);
            
            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total Amount Received", 210, 312);
            
            int balanceWidth = fmRow.stringWidth(Balance);
            g.drawString(Balance, 415 - balanceWidth, 312);
//---------------------------display Parameters-------------------------------------------------------            

            Font font = new Font("Arial", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // Reopens the connection and rereads the receipt rows into arr, the same way print
            // does.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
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

            // ---------------- Header --------------------------------------  
            int yAxisChar = 50;
            int yAxisStart = 0;

            // On page 0 the table top is at 190; other pages start at 40.
            if (pageIndex == 0) {
                // --------- 1st Page -------------------------------
                yAxisChar = 230;
                yAxisStart = yAxisChar - 40;

            } else {
                // -------- 2nd and other Pages -------------------------
                yAxisStart = yAxisChar - 10;
            }

            g.setFont(new Font("Arial", Font.PLAIN, 8));

            // Fixed at 320 on every page. Horizontal lines run at yAxisStart, 300 and 320, and
            // column lines at x 170, 200, 360 and 420 between them; the total row sits in the 300
            // to 320 band.
            yAxisChar = 320;

            //------------- line Top Header of Item -----------------------------------
            if (pageIndex == 0) {
                g.setColor(Color.GRAY);
                g.drawLine(170, 220, 420, 220); // Top line
            }
            g.setColor(Color.GRAY);
            g.drawLine(170, yAxisStart, 420, yAxisStart);

            g.drawLine(170, yAxisChar - 20, 420, yAxisChar - 20);
            g.drawLine(170, yAxisChar, 420, yAxisChar);
            //---------------Header existing Char--------------------------------------------
            g.drawLine(170, yAxisStart, 170, yAxisChar);
            g.drawLine(200, yAxisStart, 200, yAxisChar);
            g.drawLine(360, yAxisStart, 360, yAxisChar);
            g.drawLine(420, yAxisStart, 420, yAxisChar);
            // ---------------- Footer --------------------------------------    
            font = new Font("Arial", Font.PLAIN, 7);
            // These are the header's locals declared above, shadowing the fields; the 7-point
            // metrics are used to offset the signature labels.
            fm = g.getFontMetrics(font);
            
            g.setColor(Color.BLACK);
            g.setFont(font);
            String amt = Balance;
            String paiseWords="";
		
	   // Balance must have digits on both sides of a point. "1250.50" gives rupees 1250 and paise
	   // 50, while "1250.5" gives paise 5. Without a point the [1] index throws, and the catch
	   // shows a dialog, leaving the rest of the footer undrawn.
	   numberToWord w = new numberToWord();   
		
            // Rupees Part
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            String rupeesWords = w.convert(rupees);  
            rupeesWords = rupeesWords + " Rupees ";   
             
            // Paise Part
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            
            // Zero paise adds no paise text, so the line holds only the rupees words followed by
            // "Rupees" and "Only".
            if (paise != 0){
                paiseWords = paiseWords + " and";   
                paiseWords = w.convert(paise);
                paiseWords = paiseWords + " Paise";
            }
            
            String line3 = "Amount in words : "+rupeesWords +paiseWords+" Only";
            // Placed at y 330, just under the table's bottom line at 320.
            InfineLib_2.drawString(g, line3, 170, yAxis + 330, 550);
            
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            String line4 = "Received By ";
            InfineLib_2.drawString(g, line4, 200, yAxis + 350, 550);
            

            g.setFont(new Font("Arial", Font.BOLD, 8));

            g.setColor(Color.BLACK);

            // Width of "FOR " plus the upper-cased company name in 7-point metrics. Subtracting it
            // from 400 moves both signature labels left as the name grows; a 120-point width puts
            // them at x 280.
            int intCompName = fm.stringWidth("FOR " + ComName.toUpperCase());
            g.drawString("FOR SECRETARY",400-intCompName, yAxis+350);
            g.setFont(new Font("Arial", Font.PLAIN, 8));

            fm.stringWidth("For " + ComName);
             g.drawString("(With Status & Seal)",400-intCompName, yAxis + 390);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Draws a company signature block using the font and fm fields that print sets, so it needs a
     * prior print call and a non-null ComName.
     */
    private void footer(Graphics g, PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 10));
            //----------------------Footer------------------------
            g.setFont(font);
            g.setColor(Color.BLACK);

            int intCompName = fm.stringWidth("For "+ComName.toUpperCase());
          
            g.drawString("For "+ComName.toUpperCase(), 50, yAxis+50);
            g.setColor(Color.black);
            
            g.setFont(new Font("Serif", Font.BOLD, 10));
            g.drawString("FOR SECRETARY", 200, 235);
            g.setFont(new Font("Arial", Font.PLAIN, 10));
          

           

            fm.stringWidth("For " + ComName);
            // The seal label ends at x 540 less the width of "For " plus the upper-cased company
            // name.
            g.drawString("(with Status & Seal)", 540 - intCompName, yAxis + 167);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Builds both report queries from Global_2.ReceiptNo and Global_2.COM_ID, then prints if the
     * user confirms the dialog. Cancelling leaves the queries set but runs none of them, and print
     * errors are shown in a dialog rather than thrown.
     */
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // quotes doubled so the values stay SQL string literals
         Global_2.print_MF_Receipt = "SELECT StationeryNo, StationeryDate AS ReceiptDate, LoanNo, RegCode, CustomerCode, CustomerName, SchemeCode, SchemeName, StationeryCharge, Narration, AdvanceInterest, TotalInterest "
                + "FROM L_LoanStationery WHERE StationeryNo = '"+String.valueOf(Global_2.ReceiptNo).replace("'", "''")+"' AND CompanyId = '"+String.valueOf(Global_2.COM_ID).replace("'", "''")+"'";
        // The left join keeps the company row even when no state matches, so print still gets the
        // header fields.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + String.valueOf(Global_2.COM_ID).replace("'", "''") + "'";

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
     * Runs standalone with a sample receipt number and logo path; print later replaces the logo
     * path with the company row's LogoPath.
     */
    public static void main(String[] args) {
        // Makes the Metal look and feel use plain rather than bold text in the dialogs.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
       Global_2.ReceiptNo = "5";
       Global_2.MF_RegId = "1";
        Global_2.Logopath = "G:\\CompanyLogo\\SampleLogo.jpg";
        LoanStationery_Rcpt_A6 receipt = new LoanStationery_Rcpt_A6();
        receipt.Autoprint();
    }

}
