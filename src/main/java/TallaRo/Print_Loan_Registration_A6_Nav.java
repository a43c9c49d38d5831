/*
 * Prints a one-page loan registration payment slip through the java.awt.print API. Autoprint
 * stores two SQL strings in shared Global_2 fields: one selects the loan row by LoanNo and
 * company, the other selects the company header. It then registers this object with a PrinterJob
 * and shows the print dialog. The job calls print for each page index; print reruns those queries,
 * copies loan, company and customer values into fields, builds the page-break table once, and on
 * page 0 calls header, which draws the whole slip. The constructor must run first, because it sets
 * up the DbConn that every method uses and replaces.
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

public class Print_Loan_Registration_A6_Nav implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    /**
     * Stays null until the first print call; its length decides the highest page index that print
     * reports as existing.
     */
    int[] pageBreaks;
    /**
     * Sized to the number of loan rows; only its length is read, never its contents.
     */
    String[] textLines;
    int rowCount = 0;
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "";
    String MF_Name = "";
    String C_RegId, GroupUnder, C_RegDate, C_FirstName, C_MiddleName, C_LastName, DOB, age, Gender, MaritalStatus, C_Address;
    String MF_ReceiptId, ReceiptNo, WithdrawNo, CustRegNo, ReceiptDate, SchemeName, CustomerCode, PaymentMode, BalAmt,Balance, MF_RegId, Userid, LoanNo, SchemeCode, EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate, Narration, MF_InstlmntNo, MF_RegCode, Charge, AdvanceInterest, Interest, Principle, C_Code, MF_NO, NetAmount, CustomerId, PaymentAmt, MFId;
    String DelCustomerName = "", DelcustAddress1 = "", DelcustAddress2 = "", DelcustPinCode = "", DelcustMobile = "", DelcusttelOffice = "", DelcustGSTIN = "", DelcustDLNo = "", DelcustCSTNo = "", DelcustState = "", DelcustStateCode = "";
    String BranchName, BAdd1, BAdd2, BAdd3, BPincode, BPhOff, BMobile, BGSTIN, BEmail;
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    float disc_total = 0, disc = 0, qty_total = 0, total_total = 0,
            total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0,
            cgst_total = 0, cgst = 0, gross_total = 0, gross = 0,
            MRP_total = 0, MRP = 0, MRP_GTotal = 0,
            SaleRate_total = 0, SaleRate = 0,
            TaxableValue_total = 0, TaxableValue = 0, Taxable0Value = 0, Taxable5Value = 0, Taxable12Value = 0, Taxable18Value = 0, Taxable28Value = 0,
            GST0 = 0, GST5 = 0, GST12 = 0, GST18 = 0, GST28 = 0;
    /**
     * yAxis is never assigned in this class, so the signature lines in header and footer sit at
     * their fixed offsets from 0.
     */
    int x = 0, yAxis = 0, pageStart = 0, pageEnd = 0, numLines = 0;
    Font font;
    FontMetrics fm;
    Graphics2D g2d;

    /**
     * The InfineLib_2 connection settings are copied from Global_2 before DbConn is created, and
     * privilege runs after it because it queries through con.
     */
    public Print_Loan_Registration_A6_Nav() {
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
        //Defining fonts
        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();
        try {
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            ResultSet rs_MF_Receipt = con.stmt.executeQuery(Global_2.print_MF_Receipt);
            if (rs_MF_Receipt.next()) {
                ReceiptDate = rs_MF_Receipt.getString("LoanDate");
                System.out.println("ReceiptDate= " + ReceiptDate);
                // Null columns become empty strings so the drawString calls in header get text;
                // PaymentAmt is left as returned because header parses it as a number.
                LoanNo = rs_MF_Receipt.getString("LoanNo") != null ? rs_MF_Receipt.getString("LoanNo") : "";
                // RegCode is kept in the shared InfineLib_2 field, and header reads it from there.
                InfineLib_2.RegCode = rs_MF_Receipt.getString("RegCode") != null ? rs_MF_Receipt.getString("RegCode") : "";
                SchemeCode = rs_MF_Receipt.getString("SchemeCode") != null ? rs_MF_Receipt.getString("SchemeCode") : "";
                SchemeName = rs_MF_Receipt.getString("SchemeName") != null ? rs_MF_Receipt.getString("SchemeName") : "";
                CustomerName = rs_MF_Receipt.getString("CustomerName") != null ? rs_MF_Receipt.getString("CustomerName") : "";
                CustomerCode = rs_MF_Receipt.getString("CustCode") != null ? rs_MF_Receipt.getString("CustCode") : "";
                PaymentAmt = rs_MF_Receipt.getString("PymntAmt");
            }
            //Company Details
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
                Global_2.Logopath = rs_Header.getString("LogoPath");
                State = rs_Header.getString("SName");
                StateCode = "Code : " + rs_Header.getString("SCode");
            }

            //To get Customer Details
            String CustomerSql = "select C.C_Code, C.C_RegDate, C.C_FirstName + ',' + ISNULL(C.C_MiddleName, '') + ',' + ISNULL(C.C_LastName, '') as CustomerName, ISNULL(C.C_Address, '') as C_Address from C_Customer C where CAST(C.C_Code AS VARCHAR(50)) = ?";
            System.out.println("CustomerSql= " + CustomerSql);

            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            ps_C_Customer.setString(1, CustomerCode);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
            // With no matching customer, CustomerName keeps the value from the loan view and
            // custAddress1 keeps its earlier value.
            if (rs_C_Customer.next()) {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");
            }
            //for total No Of records
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);

            int rowSize = 0;
            rslt.last();    // moves cursor to the last row
            rowSize = rslt.getRow(); // get row id 
            rslt.beforeFirst();
            System.out.println("rowSize " + rowSize);
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String arr[][] = new String[rowSize][columnSize];

            // Copies each column of each row as a string; the loop stops at whichever runs out
            // first, the rows or rowSize.
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }
            // The page table is built only on the first call; later calls for other page indexes
            // reuse it.
            if (pageBreaks == null) {
                initTextLines(g);
                // Zero loan rows means no page is printed at all.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);

                // linesPerPage ends as 1 on every path, so each loan row counts as one page.
                int linesPerPage = 1;
                if (rowSize > 1) {
                    if (rowSize < 1) {
                        linesPerPage = 1;
                    } else {
                        linesPerPage = 1;
                    }
                }

                System.out.println(" linesPerPage " + linesPerPage);
                // calculate the number of pages needed
                int numBreaks = 0;
                // With one row per page, for 3 rows this gives (3 - 1) / 1 = 2 breaks at indexes 1
                // and 2, so pages 0 to 2 exist.
                numBreaks = (textLines.length - 1) / linesPerPage;
                System.out.println(" numBreaks = " + numBreaks);
                pageBreaks = new int[numBreaks];

                for (int b = 0; b < numBreaks; b++) {
                    // calculate the start index of each page
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // With a single loan row pageBreaks is empty, so only page 0 exists.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // Only page 0 is drawn; any later existing page is reported as printed but receives no
            // drawing.
            if (pageIndex == 0) {
                header(g, pf);
            }
        } catch (Exception ex) {
            // Any failure, including the number parsing inside the queries, is shown in a dialog
            // and ends the job by reporting no page.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Runs its query only while textLines is null. If that query fails, textLines stays null, and
     * print's textLines.length throws into print's own catch, which returns NO_SUCH_PAGE.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                //for total No Of records
                con.connection.close();
                con = new DbConn();
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
                int rowSize = 0;
                rslt.last();    // moves cursor to the last row
                rowSize = rslt.getRow(); // get row id 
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
     * The loop keeps the Thankyou value of the last row; with no rows Global_2.ThankYou is left as
     * it was.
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

    public void header(Graphics g, PageFormat pf) {
        try {
            System.out.println("Global.Logopath=" + Global_2.Logopath);
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            img.getScaledInstance(10, 40, 10);
            img.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING);
            // drawImage scales the logo itself to 20 by 20 at (190, 20).
            g.drawImage(img, 190, 20, 20, 20, null);

            //To show Company Name          
            g.setFont(new Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 600, 70, g);

            //To show Address
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode, 600, 85, g);

            //To show state
            InfineLib_2.drawCenteredString(State + " - " + StateCode + " " + Email, 590, 96, g);

            //To show Contact number
            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 570, 107, g);

            g.setFont(new Font("Arial", Font.BOLD, 6));
            g.setFont(new Font("Arial", Font.BOLD, 10));
            //Form Name
            Global_2.FormName = "PAYMENT SLIP";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 600, 200, g);

            // column 1
            g.drawString("Loan No: " + LoanNo, 170, 120);
            // column 2
            g.drawString("Date: " + ReceiptDate, 320, 120);
            // column 3
            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
            g.drawString("Name, ", 170, 138);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName, 170, 150);
            g.drawString("Scheme Code: " + SchemeCode, 320, 150);
            g.setFont(new Font("Arial", Font.PLAIN, 10));

            g.drawString(custAddress1, 170, 162);
            g.drawString("Customer Code: " + CustomerCode, 320, 138);
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("RegCode: " + InfineLib_2.RegCode, 170, 180);
            g.setFont(new Font("Arial", Font.PLAIN, 8));

            // custGSTIN, custState and custStateCode are never filled in this class, so the first
            // branch runs and draws only the spaces between the empty values.
            if (custGSTIN.isEmpty() || custGSTIN.equalsIgnoreCase("0")) {
                g.drawString(custState + "  " + custStateCode, 170, 240);
            } else {
                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);
            }
            g.setFont(new Font("Arial", Font.PLAIN, 10));


            //To show product heading
            // Row Four
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("SL", 175, 205);
            g.drawString("N0", 175, 215);

            g.drawString("Description", 210, 210);
            g.drawString("Amount", 365, 210);
            g.drawString("1", 175, 235);
            g.drawString("Scheme" + ":-" + SchemeName, 208, 235);

            g.drawString("2", 175, 245);
            g.drawString("Loan Amount", 208, 245);
            // fmRow holds the metrics of the 9 point plain font. The amount is right-aligned at x
            // = 415, so a 30 point wide amount starts at 385. A null PaymentAmt makes stringWidth
            // throw, and the catch then skips the rest of the slip.
            FontMetrics fmRow = g.getFontMetrics();
            int balanceWidth = fmRow.stringWidth(PaymentAmt);
            g.drawString(PaymentAmt, 415 - balanceWidth, 245);

            
            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total Amount", 210, 312);
            // fmRow still measures the plain font although bold is now set, so the bold total is
            // aligned by its plain width.
            int pymntWidth = fmRow.stringWidth(PaymentAmt);
            g.drawString(PaymentAmt, 415 - pymntWidth, 312);

            //Body 
            Font font = new Font("Arial", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);

            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            //for total No Of records
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);

            int rowSize = 0;
            rslt.last();    // moves cursor to the last row
            rowSize = rslt.getRow(); // get row id 
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            String arr[][] = new String[rowSize][columnSize];
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {// j = column number
                    arr[i][j] = rslt.getString(j + 1);
                }
            }

            // header is only called for page 0, so yAxisStart is 190 here, the top edge of the
            // item table.
            int yAxisChar = 50;
            int yAxisStart = 0;
            if (pageIndex == 0) {
                yAxisChar = 230;
                yAxisStart = yAxisChar - 40;
            } else {
                yAxisStart = yAxisChar - 10;
            }


            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // Moves yAxisChar to 320, the bottom edge of the table; the rule at 300 above it
            // separates the total row.
            yAxisChar = 320;
            
            //To draw square in tables header

            if (pageIndex == 0) {
                g.setColor(Color.GRAY);
                g.drawLine(170, 220, 420, 220);
            }

            g.setColor(Color.GRAY);
            g.drawLine(170, yAxisStart, 420, yAxisStart);

            //To draw square in tables header
            g.drawLine(170, yAxisChar - 20, 420, yAxisChar - 20);

            //To draw last line in square
            g.drawLine(170, yAxisChar, 420, yAxisChar);
            // Vertical rules at x 170, 200, 360 and 420 form the serial number, description and
            // amount columns.
            g.drawLine(170, yAxisStart, 170, yAxisChar);
            g.drawLine(200, yAxisStart, 200, yAxisChar); //SL.No 

            g.drawLine(360, yAxisStart, 360, yAxisChar); //Description
            
            g.drawLine(420, yAxisStart, 420, yAxisChar); //Amount
            

//=======================================Amount in Words=========================================================
            font = new Font("Arial", Font.PLAIN, 7);
            fm = g.getFontMetrics(font);
            g.setColor(Color.BLACK);
            g.setFont(font);
            String amt = PaymentAmt;
            String str1, str2 = "";
            numberToWord w = new numberToWord();
            // Needs a decimal point in PaymentAmt: "1500.50" gives 1500 rupees and 50 paise, so "
            // and ... Paise" is appended. A value with no point makes index 1 throw, and the catch
            // stops the drawing before the signature block.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            String line3 = "Amount in words : " + str1 + str2 + " Only";
            InfineLib_2.drawString(g, line3, 170, yAxis + 330, 550);

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            String line4 = "Received By ";
            InfineLib_2.drawString(g, line4, 200, yAxis + 350, 550);

            g.setFont(new Font("Arial", Font.BOLD, 8));//(Secretary / Auth.Signatory)
            g.setColor(Color.BLACK);
            // Measured with the 7 point metrics; the longer the company name, the further left of
            // x = 400 the signature label starts.
            int intCompName = fm.stringWidth("FOR " + ComName.toUpperCase());
            g.drawString("FOR SECRETARY", 400 - intCompName, yAxis + 350);
            g.setFont(new Font("Arial", Font.PLAIN, 8));

            fm.stringWidth("For " + ComName);
            g.drawString("(With Status & Seal)", 400 - intCompName, yAxis + 390);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Uses the font and fm fields, which print last set to 10 point Arial, so the company name
     * width here is measured in that font.
     */
    private void footer(Graphics g, PageFormat pf) {
        try {
            // For [Secretary/Auth. Signatory 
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

    // Doubles single quotes so a value can sit inside a SQL string literal
    private static String sqlQuote(String value) {
        // For example O'Neil becomes O''Neil; a null value stays null and is concatenated as the
        // text null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The query strings must be stored before job.print, because print and header read them from
     * Global_2; if the dialog is cancelled, nothing is printed.
     */
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        Global_2.print_MF_Receipt = "SELECT LoanNo, RegCode, LoanDate, SchemeCode, SchemeName, PymntAmt, CustCode ,CustomerName FROM vw_LoanRegistration WHERE LoanNo = '" + sqlQuote(Global_2.ReceiptNo) + "' AND CompanyId = '" + sqlQuote(Global_2.COM_ID) + "'";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + sqlQuote(Global_2.COM_ID) + "'";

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
     * Sets sample Global_2 values and runs Autoprint; turning off swing.boldMetal makes the Metal
     * look and feel use plain fonts in the print dialog.
     */
    public static void main(String args[]) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.ReceiptNo = "LR/DL/04";
        Global_2.MF_RegId = "1";
        Global_2.Logopath = "G:\\CompanyLogo\\OraneLogo.jpg";
        Print_Loan_Registration_A6_Nav receipt = new Print_Loan_Registration_A6_Nav();
        receipt.Autoprint();
    }
}
