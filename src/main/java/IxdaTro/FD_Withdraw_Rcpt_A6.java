/*
 * Prints a fixed-deposit withdrawal slip through the Java printing API, taking the withdrawal row,
 * company header and customer details from the database on each print call. Autoprint stores the
 * receipt and header SQL in Global_2 and opens the print dialog. The printer job then calls print
 * page by page: it loads the data into fields, works out the page count from the receipt row
 * count, and on page 0 calls header to draw everything. Queries take their parameters from
 * Global_2.WithdrawNo and Global_2.COM_ID, so those values and both SQL strings must be set before
 * printing starts. The constructor opens the connection and reads the thank-you text into
 * Global_2.ThankYou.
 */
package IxdaTro;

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
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class FD_Withdraw_Rcpt_A6 implements Printable {

    /**
     * sdf1 reads database dates as yyyy-MM-dd, and sdf2 writes them back as dd-MM-yyyy for the
     * slip.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Two decimals and no grouping, so 1250.5 prints as 1250.50; the amount in words splits this
     * text on its dot.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    private PrintService[] printService;
    private String text;
    /**
     * Copied from each print call so that header can tell whether it is drawing the first page.
     */
    int pageIndex;
    /**
     * Built once, on the first print call; its length is the index of the last page that exists.
     */
    int[] pageBreaks;
    /**
     * Only its length is read, with one entry per receipt row.
     */
    String[] textLines;
    int rowCount = 0;

    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "",MF_Name="";
    String C_RegId, GroupUnder, C_RegDate, C_FirstName, C_MiddleName, C_LastName, DOB, age, Gender, MaritalStatus, C_Address;
    String MF_ReceiptId, ReceiptNo,WithdrawNo, CustRegNo, ReceiptDate, SchemeName,CustomerCode,PaymentMode,BalAmt,Balance, MF_RegId, Userid,EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate, Narration, MF_InstlmntNo, MF_RegCode, FD_Amt,Intrstfrom,Intrstto,Amount,Intrst,WithdrawAmt;
    String C_Code, MF_NO, NetAmount, CustomerId, PaymentAmt, FD_RegDate, SchemeCode, MFId;   
    String DelCustomerName="", DelcustAddress1="", DelcustAddress2="", DelcustPinCode="", DelcustMobile="", DelcusttelOffice="", DelcustGSTIN = "", DelcustDLNo = "", DelcustCSTNo = "", DelcustState = "", DelcustStateCode = "";
    String BranchName, BAdd1, BAdd2, BAdd3, BPincode, BPhOff, BMobile, BGSTIN, BEmail;
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    
    float disc_total = 0, disc = 0, qty_total = 0, total_total = 0, total = 0, sgst_total = 0,
            sgst = 0, Igst = 0, Igst_total = 0,
            cgst_total = 0, cgst = 0,
            gross_total = 0, gross = 0,
            MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0,
            TaxableValue_total = 0, TaxableValue = 0, Taxable0Value = 0, Taxable5Value = 0, Taxable12Value = 0, Taxable18Value = 0, Taxable28Value = 0,
            GST0 = 0, GST5 = 0, GST12 = 0, GST18 = 0, GST28 = 0;
    /**
     * yAxis stays 0 throughout, so the y positions built on it are fixed offsets.
     */
    int x = 0, yAxis = 0, pageStart = 0, pageEnd = 0, numLines = 0;
    Font font;
    FontMetrics fm;
    Graphics2D g2d;

    /**
     * Order matters here: the database settings are copied from Global_2 into InfineLib_2 first,
     * then the connection is opened, and only then can privilege() query through con.
     */
    public FD_Withdraw_Rcpt_A6() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }     
    
     @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();

        try {
             System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            ResultSet rs_MF_Receipt = queryReceipt();
            // Only the first receipt row fills the fields. Nulls become empty text, or "0" for the
            // four amounts, so header can parse them as numbers. ReceiptDate and CustRegNo keep
            // nulls as they are.
            if (rs_MF_Receipt.next()) {
                ReceiptDate = rs_MF_Receipt.getString("WithdrawDate");
                System.out.println("Withdraw Date= "+ ReceiptDate);
                WithdrawNo = rs_MF_Receipt.getString("WithdrawNo") != null ? rs_MF_Receipt.getString("WithdrawNo") : "";
                CustRegNo = rs_MF_Receipt.getString("Cust_RegNo");
                InfineLib_2.RegCode = rs_MF_Receipt.getString("RegCode") != null ? rs_MF_Receipt.getString("RegCode") : "";
                SchemeCode = rs_MF_Receipt.getString("SchemeCode") != null ? rs_MF_Receipt.getString("SchemeCode") : "";
                SchemeName = rs_MF_Receipt.getString("SchemeName") != null ? rs_MF_Receipt.getString("SchemeName") : "";
                CustomerName = rs_MF_Receipt.getString("CustomerName") != null ? rs_MF_Receipt.getString("CustomerName") : "";
                CustomerCode = rs_MF_Receipt.getString("CustCode") != null ? rs_MF_Receipt.getString("CustCode") : "";
                String rawIntFrom = rs_MF_Receipt.getString("Intrstfrom") != null ? rs_MF_Receipt.getString("Intrstfrom") : "";
                // The interest dates arrive as yyyy-MM-dd and are shown as dd-MM-yyyy; text that
                // does not parse, including an empty value, is kept unchanged.
                try { Intrstfrom = sdf2.format(sdf1.parse(rawIntFrom)); } catch (Exception e) { Intrstfrom = rawIntFrom; }
                String rawIntTo = rs_MF_Receipt.getString("Intrstto") != null ? rs_MF_Receipt.getString("Intrstto") : "";
                try { Intrstto = sdf2.format(sdf1.parse(rawIntTo)); } catch (Exception e) { Intrstto = rawIntTo; }
                Amount = rs_MF_Receipt.getString("Amount") != null ? rs_MF_Receipt.getString("Amount") : "0";
                Intrst = rs_MF_Receipt.getString("IntrstAmt") != null ? rs_MF_Receipt.getString("IntrstAmt") : "0";
                Balance = rs_MF_Receipt.getString("BalAmt") != null ? rs_MF_Receipt.getString("BalAmt") : "0";
                WithdrawAmt = rs_MF_Receipt.getString("WithDrawAmt") != null ? rs_MF_Receipt.getString("WithDrawAmt") : "0";
            }
            
            System.out.println("Global.print_head " + Global_2.print_head);
            ResultSet rs_Header = queryHeader();
            //Get Header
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

                Global_2.Logopath = rs_Header.getString("LogoPath");
                State = rs_Header.getString("SName");
                StateCode = "Code : " + rs_Header.getString("SCode");
            }
            
            // Customer codes are compared as text through CAST, so the string CustomerCode can be
            // bound directly. The name joins first, middle and last with commas, and a missing
            // middle or last name becomes empty.
            String CustomerSql = "select C.C_Code, C.C_RegDate, C.C_FirstName + ',' + ISNULL(C.C_MiddleName, '') + ',' + ISNULL(C.C_LastName, '') as CustomerName, " +
            "ISNULL(C.C_Address, '') as C_Address from C_Customer C where CAST(C.C_Code AS VARCHAR(50)) = ?";
            System.out.println("CustomerSql= " + CustomerSql);

            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            ps_C_Customer.setString(1, CustomerCode);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();

            // When a customer matches, its name overrides the one from the receipt row; with no
            // match the receipt values stay.
            if (rs_C_Customer.next()) {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");
            }

             // Closing the connection also closes the statements and result sets opened on it
             // above, so the receipt is queried again on a fresh DbConn.
             con.connection.close();
             con = new DbConn();
            ResultSet rslt = queryReceipt();
            int rowSize = 0;
            // Moving to the last row and reading its number counts the rows, which is why
            // queryReceipt asks for a scrollable result set; beforeFirst rewinds it.
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            System.out.println("rowSize " + rowSize);
            ResultSetMetaData rsmd = rslt.getMetaData();

            int columnSize = rsmd.getColumnCount();
            String[][] arr = new String[rowSize][columnSize];
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }

            }
            
            // Page breaks are worked out once per instance, on the first call, and reused for the
            // later page indexes.
            if (pageBreaks == null) {

                initTextLines(g);
                // An empty receipt query gives zero text lines, so no page is printed at all.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }

                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);

                // linesPerPage ends as 1 on either branch, so numBreaks is the row count minus
                // one. A single receipt row gives no breaks, and three rows give breaks at 1 and
                // 2.
                int linesPerPage = 1;
                if (rowSize > 1 && rowSize < 1) {
                    linesPerPage = 1;
                } else {
                    linesPerPage = 1;
                }
                System.out.println(" linesPerPage " + linesPerPage);
                int numBreaks = 0;

                numBreaks = (textLines.length - 1) / linesPerPage;
                System.out.println(" numBreaks = " + numBreaks);
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // Pages 0 to pageBreaks.length exist; with one receipt row, page 0 prints and the call
            // for page 1 ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // Everything visible is drawn by header, and only for the first page.
            if (pageIndex == 0) {
                header(g, pf);

            }
            
         } catch (Exception ex) {
            // Any failure is shown in a dialog and reported as no page, which ends the print job.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }
     
    /**
     * Sizes textLines to the receipt row count, once per instance, so print can count pages from
     * its length. If the query fails, textLines stays null after the dialog.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {              
                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                // The connection is replaced before querying, in the same way as in print.
                con.connection.close();
                con = new DbConn();
                ResultSet rslt = queryReceipt();
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();                
                
                int numLines =  rowSize;
                textLines = new String[numLines];
               System.out.println("textLines-" +textLines);
                System.out.println("textLines.length - " + textLines.length);
                
            }            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Runs the receipt SQL from Global_2.print_MF_Receipt, binding the withdrawal number and then
     * the company id, both as text. The result set is scrollable so callers can count rows with
     * last() and then rewind.
     */
    private ResultSet queryReceipt() throws SQLException {
        PreparedStatement ps = con.connection.prepareStatement(Global_2.print_MF_Receipt,
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, String.valueOf(Global_2.WithdrawNo));
        ps.setString(2, String.valueOf(Global_2.COM_ID));
        return ps.executeQuery();
    }

    /**
     * Runs the company header SQL from Global_2.print_head, with the company id as its one
     * parameter.
     */
    private ResultSet queryHeader() throws SQLException {
        PreparedStatement ps = con.connection.prepareStatement(Global_2.print_head);
        ps.setString(1, String.valueOf(Global_2.COM_ID));
        return ps.executeQuery();
    }

    /**
     * Reads Thankyou from every privilege row. The last row's value is kept in Global_2.ThankYou,
     * and with no rows the value is left unchanged.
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
     * Draws the whole slip: the logo and company block, the title, the withdrawal and customer
     * details, the table with its total, the amount in words and the signature lines. It relies on
     * the fields that print filled in. Errors are shown in a dialog, but print still reports the
     * page as existing.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            System.out.println("Global.Logopath=" + Global_2.Logopath);
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            img.getScaledInstance(10, 40, 10);
            img.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING);
            // drawImage itself scales the logo into a 20 by 20 box at (190, 20).
            g.drawImage(img, 190, 20, 20, 20, null);

            g.setFont(new Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 600, 70, g);
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode, 600, 85, g);
            InfineLib_2.drawCenteredString(State + " - " + StateCode + " " + Email, 590, 96, g);
            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 570, 107, g);

            g.setFont(new Font("Arial", Font.BOLD, 6));
            // Auto-detect Receipt Name based on WithdrawAmount vs Principal
            float withdrawAmt = Float.parseFloat((WithdrawAmt != null && !WithdrawAmt.trim().isEmpty()) ? WithdrawAmt : "0");
            float principalAmt = Float.parseFloat((Amount != null && !Amount.trim().isEmpty()) ? Amount : "0");
            float balAmtVal = Float.parseFloat((Balance != null && !Balance.trim().isEmpty()) ? Balance : "0");

            // Full withdrawal if withdraw >= principal OR balance is (near) zero
            boolean isFullWithdrawal = (withdrawAmt >= principalAmt || balAmtVal <= 0.01f);
            // The chosen title replaces Global_2.FormName, and the same flag decides both the
            // table rows and the total below.
            Global_2.FormName = isFullWithdrawal ? "FD FULL / PREMATURE WITHDRAWAL SLIP" : "FD INTEREST WITHDRAWAL SLIP";

            g.setFont(new Font("Arial", Font.BOLD, 10));
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 600, 200, g);

              g.drawString("Withdraw No: " + WithdrawNo, 170, 120);
              g.drawString("Date: " + ReceiptDate, 320, 120);

              g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
              g.drawString("Name, " , 170, 138);
              g.setFont(new Font("Arial", Font.PLAIN, 9));
              
              g.drawString(CustomerName, 170, 150);
              g.drawString("Customer Code: " + CustomerCode, 320, 138);
              g.drawString("CustReg No: " + CustRegNo, 320, 150);
              g.drawString("Scheme Code: " + SchemeCode, 320, 162);

             g.setFont(new Font("Arial", Font.PLAIN, 10));
             g.drawString(custAddress1, 170, 162);

             g.setFont(new Font("Arial", Font.BOLD, 10));
             g.drawString("RegCode: " + InfineLib_2.RegCode, 170, 180);
            g.setFont(new Font("Arial", Font.PLAIN, 8));
           
            // The customer GSTIN is printed only when it is neither empty nor "0"; otherwise just
            // the state and state code appear.
            if (!custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);
            } else {
                g.drawString(custState + "  " + custStateCode, 170, 240);
            }
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.setFont(new Font("Arial", Font.PLAIN, 9));

            g.drawString("SL", 175, 205);
            g.drawString("N0", 175, 215);
            g.drawString("Description", 210, 210);
            g.drawString("Amount", 365, 210);

            // ── Dynamic body rows based on isFullWithdrawal ──
            FontMetrics fmRow = g.getFontMetrics();
            // Rows start at y 235 and move down 18 points each. Each amount's width is subtracted
            // from 415, so its right edge stays at 415 whatever its length.
            int yOffset = 235;
            // A full slip lists principal, interest period and interest in three rows; an interest
            // slip drops the principal row.
            if (isFullWithdrawal) {
                // Row 1: Principal Amount
                g.drawString("1", 175, yOffset);
                g.drawString("Principal Amount", 208, yOffset);
                int amtWidth = fmRow.stringWidth(Amount);
                g.drawString(Amount, 415 - amtWidth, yOffset);
                yOffset += 18;
                // Row 2: Interest Period
                g.drawString("2", 175, yOffset);
                InfineLib_2.drawString(g, "Interest Period:- " + Intrstfrom + " to " + Intrstto, 208, yOffset, 150);
                yOffset += 18;
                // Row 3: Interest Amount
                g.drawString("3", 175, yOffset);
                g.drawString("Interest Amount", 208, yOffset);
                int intrstWidth = fmRow.stringWidth(Intrst);
                g.drawString(Intrst, 415 - intrstWidth, yOffset);
            } else {
                // Row 1: Interest Period
                g.drawString("1", 175, yOffset);
                InfineLib_2.drawString(g, "Interest Period:- " + Intrstfrom + " to " + Intrstto, 208, yOffset, 150);
                yOffset += 18;
                // Row 2: Interest Amount
                g.drawString("2", 175, yOffset);
                g.drawString("Interest Amount", 208, yOffset);
                int intrstWidth = fmRow.stringWidth(Intrst);
                g.drawString(Intrst, 415 - intrstWidth, yOffset);
            }

            // Bold: Total Amount
            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total Amount Withdraw", 210, 312);
            // The total is the withdrawn amount on a full slip but only the interest on an
            // interest slip, and the same value feeds the amount in words.
            String totalPayout = isFullWithdrawal ? WithdrawAmt : Intrst;
            int totalWidth = fmRow.stringWidth(totalPayout);
            g.drawString(totalPayout, 415 - totalWidth, 312);

            Font font = new Font("Arial", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);

                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                // The receipt is queried again on a fresh connection, so header needs an open con
                // and replaces it.
                con.connection.close();
                con = new DbConn();
                ResultSet rslt = queryReceipt();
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
                
                // On page 0 the table top is at 230 - 40 = 190. yAxisChar is then fixed at 320, so
                // the bottom rule is at 320 and the total row sits between 300 and 320.
                int yAxisChar = 50;
                int yAxisStart = 0;
                if (pageIndex == 0) {
                    yAxisChar = 230;
                    yAxisStart = yAxisChar - 40;
                } else {
                    yAxisStart = yAxisChar - 10;
                }
                System.out.println("Starting.......................................");
               yAxisChar = 320;

                // Table grid
                if(pageIndex == 0) {
                    g.setColor(Color.GRAY);
                    g.drawLine(170, 220, 420, 220);
                }
                g.setColor(Color.GRAY);
                g.drawLine(170, yAxisStart, 420, yAxisStart);
               g.drawLine(170, yAxisChar - 20, 420, yAxisChar-20);
               g.drawLine(170, yAxisChar, 420, yAxisChar);
               // Vertical rules at x 170, 200, 360 and 420 mark off the serial, description and
               // amount columns from the top rule down to 320.
               g.drawLine(170, yAxisStart, 170, yAxisChar);
               g.drawLine(200, yAxisStart, 200, yAxisChar);
               g.drawLine(360, yAxisStart, 360, yAxisChar);
                g.drawLine(420, yAxisStart, 420, yAxisChar);

            g.setFont(new Font("Arial", Font.PLAIN, 8));

            font = new Font("Arial", Font.PLAIN, 7);
            fm = g.getFontMetrics(font);
            g.setColor(Color.BLACK);
            g.setFont(font);
            
            // The payout text goes through BigDecimal and two-decimal formatting, and text that is
            // not a number throws and is reported by the catch below. For example, "500" becomes
            // "500.00", so paise is 0 and no "and ... Paise" part is added.
            String amt = df.format(new java.math.BigDecimal(isFullWithdrawal ? WithdrawAmt : Intrst));
            String str2 = "";
            numberToWord w = new numberToWord();
            // amt has two decimals, so "1250.50" gives rupees 1250 and paise 50.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);            
            String str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";

            int paise = Integer.parseInt(amt.split("\\.")[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";

            }

            String line3 = "Amount in words : " + str1 + str2 + " Only";
            // With yAxis at 0, the words line lands at y 330, Received By and the signature at
            // 350, and the status note at 390.
            InfineLib_2.drawString(g, line3, 170, yAxis + 330, 550);
            
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            String line4 = "Received By " ;
            InfineLib_2.drawString(g, line4, 200, yAxis + 350, 550);

            g.setFont(new Font("Arial", Font.BOLD, 8));
            g.setColor(Color.BLACK);
            // The signature is shifted left by the width, in the 7-point font, of "FOR " plus the
            // upper-cased company name, so a longer name moves it further left. A null ComName
            // throws here.
            int intCompName = fm.stringWidth("FOR "+ComName.toUpperCase());
            g.drawString("FOR SECRETARY", 400 - intCompName ,yAxis + 350);
             g.setFont(new Font("Arial", Font.PLAIN,8));
            fm.stringWidth("For " + ComName);
            g.drawString("(With Status & Seal)", 400 - intCompName ,yAxis + 390);
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    private void footer(Graphics g, PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.setFont(font);
            g.setColor(Color.BLACK);
            int intCompName = fm.stringWidth("For "+ComName.toUpperCase());
            g.drawString("For " +ComName.toUpperCase(), 50,yAxis + 50);
          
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
       * Stores the receipt and header SQL in Global_2 before handing this object to a printer job,
       * so that print and its queries can use them. If the user cancels the print dialog nothing
       * is printed, and print errors are shown in a dialog.
       */
      public void Autoprint() {
      
        PrinterJob job = PrinterJob.getPrinterJob();
        // The column names selected here must match the names print reads. The two placeholders
        // take the withdrawal number and the company id, in the order queryReceipt binds them.
        Global_2.print_MF_Receipt = "SELECT WithdrawId, WithdrawNo, WithdrawDate, "+
            "Cust_RegNo, RegCode, SchemeCode, SchemeName, CustomerName, CustCode, "+
            "Amount, Intrstfrom, Intrstto, IntrstAmt, BalAmt, WithDrawAmt "+
            "FROM vw_FD_Withdraw_Report WHERE WithdrawNo = ? "+
            "AND CompanyId = ?";
        System.out.println("Global.print_MF_Receipt : " + Global_2.print_MF_Receipt);
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId=?";
        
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
       * Prints withdrawal number 10. COM_ID is not assigned here, so the company filter uses
       * whatever value Global_2 already holds. The logo path set here is replaced by the company's
       * LogoPath when the header query returns a row.
       */
      public static void main(String[] args) {
          
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.WithdrawNo = "10";
        Global_2.MF_RegId = "1";
        Global_2.Logopath = "G:\\CompanyLogo\\OraneLogo.jpg";
        FD_Withdraw_Rcpt_A6 receipt = new FD_Withdraw_Rcpt_A6();
        receipt.Autoprint();
    }

}
