/*
 * Prints one mutual-fund instalment receipt through the Java print API. Autoprint puts the receipt
 * SQL and the company-header SQL into Global_2, shows the print dialog and gives this Printable to
 * the PrinterJob, which then calls print once for each page index. Each print call reruns the
 * queries, keyed by Global_2's receipt number, registration id, company id and financial year, and
 * fills the instance fields; the page count is worked out once, from the number of receipt rows.
 * header translates the Graphics to the imageable area and draws the page body, and footer adds
 * the amount in words on the same translated Graphics. Errors are shown in a message box instead
 * of being thrown.
 */
package MF;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class MF_Rcpt_Prn_A6_Landscape_Final implements Printable
{
    SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2=new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Always gives two decimals and at least one integer digit, so 1250.5 becomes "1250.50";
     * footer relies on this to split rupees from paise.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    private PrintService ps[];
    private String text;
    /**
     * pageBreaks stays null until the first print call and is never reset, so the page count is
     * fixed for the life of this instance.
     */
    int pageIndex,
        pageBreaks[];
    String textLines[];
    int rowCount = 0;
    String ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,Website,GSTIN,FSSAINo,DLNo,CSTNo,State,StateCode;
    String CustomerName="",custAddress1="",custAddress2="",custPinCode="",custMobile="",custtelOffice="",custGSTIN="",custDLNo="",custCSTNo="",custState="",custStateCode="";
    String MF_Name= "",C_RegId,GroupUnder,C_RegDate,C_FirstName, C_MiddleName, C_LastName,DOB,age,Gender,MaritalStatus, C_Address, MF_ReceiptId,ReceiptNo,ReceiptDate, PaymentMode,Balance,MF_RegId,Userid,EditUserId;
    String EditFlag,CompanyId,FinYearID,CurrentDate,Narration,MF_InstlmntNo,MF_RegCode,C_Code,MF_NO,NetAmount,CustomerId,PaymentAmt,MFId;
    String BankName="",Branch="",AcNo="",IFSC="";

    float disc_total = 0, disc = 0;
    float qty_total = 0, qty = 0;
    float total_total = 0, total = 0;
    float sgst_total=0,sgst=0,cgst_total=0,cgst=0;
    float gross_total = 0, gross = 0;
    float value_total = 0, value = 0;
    float SaleRate_total = 0, SaleRate = 0;
    float GSTPer=0,GST=0,GST_Total=0,gsttotal_total= 0, gsttotal = 0,taxable_value_total=0, taxable_value=0,gst_total=0,gst=0;

    public MF_Rcpt_Prn_A6_Landscape_Final()
    {

        // InfineLib_2 gets the database name, host and credentials from Global_2 before the DbConn
        // below is constructed.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();
        // Runs in the constructor, so Global_2.ThankYou is set before any printing starts.
        privilege();
        this.ps = PrinterJob.lookupPrintServices();
    }
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws
            PrinterException
    {
        // The PrinterJob may call print more than once for the same index, and each call repeats
        // every query below.
        this.pageIndex = pIndex;

        try
        {
            System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
            PreparedStatement ps_MF_Receipt = con.connection.prepareStatement(Global_2.print_MF_Receipt);
            bindReceiptParams(ps_MF_Receipt);
            ResultSet rs_MF_Receipt=ps_MF_Receipt.executeQuery();
            // Only the first matching row is read; if no row matches, the receipt fields keep
            // their earlier values or stay null.
            if(rs_MF_Receipt.next())
            {
                ReceiptDate=(rs_MF_Receipt.getString("ReceiptDate"));
                System.out.println("ReceiptDate= "+  ReceiptDate);
                ReceiptNo=(rs_MF_Receipt.getString("ReceiptNo"));
                MF_InstlmntNo= (rs_MF_Receipt.getString("MF_InstlmntNo"));
                MF_RegCode= (rs_MF_Receipt.getString("MF_RegCode"));
                C_RegId= (rs_MF_Receipt.getString("C_RegId"));
                PaymentAmt= (rs_MF_Receipt.getString("PaymentAmt"));
                MFId = (rs_MF_Receipt.getString("MFId"));

            }
            System.out.println("print_head "+Global_2.print_head);
            PreparedStatement ps_Header = con.connection.prepareStatement(Global_2.print_head);
            ps_Header.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs_Header=ps_Header.executeQuery();
            if(rs_Header.next())
            {
                ComName=(rs_Header.getString("ComName"));
                Add1=(rs_Header.getString("Add1"));
                Add2=(rs_Header.getString("Add2"));
                Add3=(rs_Header.getString("Add3"));
                Pincode=(rs_Header.getString("Pincode"));
                Email=(rs_Header.getString("Email"));
                PhOff=(rs_Header.getString("PhOff"));
                Mobile=(rs_Header.getString("Mobile"));
                Website= (rs_Header.getString("Website"));
                GSTIN=(rs_Header.getString("GSTIN"));
                FSSAINo=rs_Header.getString("FSSAINo");
                DLNo=(rs_Header.getString("DLNo"));
                CSTNo=(rs_Header.getString("CSTNo"));
                State=(rs_Header.getString("SName"));
                // The state code gets a label prefix, so a code of 32 is stored as "Code : 32".
                StateCode= "Code : "+ (rs_Header.getString("SCode"));
            }
            // ISNULL keeps a missing middle or last name from nulling the whole concatenation, so
            // a customer with no middle name comes out as "First,,Last".
            String CustomerSql = "select C.C_Code,C.C_RegDate,C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,ISNULL(C.C_Address, '') as C_Address  from C_Customer C    where C.C_RegId=?";
            System.out.println("CustomerSql= "+CustomerSql);
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            // C_RegId comes from the receipt row read above, so this lookup depends on that query
            // running first.
            ps_C_Customer.setString(1, C_RegId);
            ResultSet rs_C_Customer= ps_C_Customer.executeQuery();
            if(rs_C_Customer.next())
            {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1=rs_C_Customer.getString("C_Address");
            }
            String MF_NameSql="select MFId,MF_No,MF_Code,MF_Name from MF_Types MFT  where MFId=?";
            System.out.println("MF_NameSql= "+MF_NameSql);
            PreparedStatement ps_MF_Name = con.connection.prepareStatement(MF_NameSql);
            // MFId also comes from the receipt row, and the scheme name goes into the single item
            // row that header draws.
            ps_MF_Name.setString(1, MFId);
            ResultSet rs_MF_Name=ps_MF_Name.executeQuery();
            if(rs_MF_Name.next())
            {
                MF_Name=rs_MF_Name.getString("MF_Name");
            }

            if (pageBreaks == null)
            {
                initTextLines(g);
                // A receipt query that returns no rows gives an empty array, so nothing prints. If
                // initTextLines failed and left textLines null, the exception here is caught below
                // and also ends the job.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                System.out.println("rowCount1-"+textLines.length);
                int linesPerPage = 17;
                // Pages hold 17 rows, and integer division gives the number of extra pages. 1 to
                // 17 rows give 0 breaks (one page), 18 rows give 1 and 35 give 2.
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++)
                {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // Page indexes start at 0 and n breaks give n + 1 pages; with one receipt row there
            // are no breaks, so index 0 prints and index 1 stops the job.
            if (pageIndex > pageBreaks.length)
            {
                return NO_SUCH_PAGE;
            }

            // header and footer do not look at pageIndex, so every page that exists shows the same
            // content.
            header(g, pf);
            footer(g, pf);
        }
        catch (Exception ex)
        {
            // Any failure in the queries or the drawing shown here ends printing with NO_SUCH_PAGE
            // after the message box. header and footer catch their own errors, though, so the page
            // can still be reported as existing.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    private void bindReceiptParams(PreparedStatement pst) throws SQLException
    {
        // The order must match the four placeholders in print_MF_Receipt: receipt number,
        // registration id, company id, then financial year.
        pst.setString(1, String.valueOf(Global_2.ReceiptNo));
        pst.setString(2, String.valueOf(Global_2.MF_RegId));
        pst.setString(3, String.valueOf(Global_2.COM_ID));
        pst.setString(4, String.valueOf(Global_2.FIN_ID));
    }

    private void privilege()
    {
        try
        {
            InfineLib_2.sql="select Thankyou from privilege";
            ResultSet rs=con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege "+InfineLib_2.sql);
            // If there are several rows, the last one's Thankyou wins; if there are none,
            // Global_2.ThankYou is left unchanged.
            while(rs.next())
            {
                Global_2.ThankYou=(rs.getString("Thankyou"));
            }
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }
    // Draws the text in chunks of 28 characters, one chunk per line
    private void drawString(Graphics g, String text, int x, int y)
    {
		y-=10;
		for (String line : text.split("(?<=\\G.{" + 28 + "})"))	{
			y+=7;
			g.drawString(line, x, y);
		}
	}
    public void header(Graphics g, PageFormat pf)
    {
        try
        {
            System.out.println("Global.Logopath1="+Global_2.Logopath);
            // The logo is drawn before the translate further down, so its position is measured
            // from the page corner, not from the imageable origin.
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            java.awt.Image img = imgicon.getImage();
            img.getScaledInstance(10, 40, 10);
            img.getScaledInstance(20, 20, java.awt.Image.SCALE_AREA_AVERAGING);
            g.drawImage(img, 119, 10, 20, 20, null);

            Graphics2D g2d = (Graphics2D) g;
            // Every coordinate after this is measured from the imageable origin. footer uses the
            // same Graphics without translating again.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            Global_2.GST=1;
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 14));
            InfineLib_2.drawCenteredString(ComName,375, 28, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            InfineLib_2.drawCenteredString(Add1+", "+Add2+", "+Pincode,449, 48, g);
            InfineLib_2.drawCenteredString(PhOff+", "+Mobile,390, 68, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            Global_2.FormName="MF RECEIPT";
            Global_2.FormName="CASH";

            InfineLib_2.drawCenteredString("MF RECEIPT",425, 110, g);
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(),425, 130, g);
            g.drawString("Receipt No : " +ReceiptNo, 15, 60);
            g.drawString("Date :"+ReceiptDate, 300, 60);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Name :", 15, 71);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(CustomerName, 15, 83);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(custAddress1, 15, 93);

            g.setFont(new Font("Arial", Font.BOLD, 11));
            // The body below draws only one item row, numbered "1", with the scheme name, the
            // instalment number and the payment amount.
            g.drawString("RegCode: "+MF_RegCode, 15, 108);

            //column headings
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            g.drawString("SL", 20, 132);
            g.drawString("NO", 20, 142);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Description", 90, 134);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Amount", 314, 134);

            g.drawString("1", 20, 165);
            g.drawString(MF_Name, 45, 165);
            g.drawString("- Inst.No : "+MF_InstlmntNo, 120, 165);
            g.drawString(PaymentAmt, 314, 165);

            //total row
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("Total", 45, 208);
            // The total repeats PaymentAmt, because the table holds that single row.
            g.drawString(PaymentAmt, 314, 208);
            //line
            g.drawLine(15,147,388,147);
            //box
            g.drawRoundRect(15, 117, 370, 95, 10, 10);
            //column lines
            g.drawLine(40, 117, 40, 210);
            g.drawLine(270, 117, 270, 210);
            //bot line
            g.drawLine(15, 190, 388, 190);
        
        }

        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    private void initTextLines(Graphics g)
    {
        try
        {
            if (textLines == null)
            {
                System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
                // The working connection is closed and a new one is opened. The query is prepared
                // as scroll-insensitive so that last() and getRow() can count the rows.
                con.connection.close();
                con = new DbConn();
                PreparedStatement stmt = con.connection.prepareStatement(Global_2.print_MF_Receipt, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                bindReceiptParams(stmt);
                ResultSet rslt = stmt.executeQuery();
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                // The rows are only counted, never read; textLines gets one null entry per row,
                // and only its length is used for paging.
                rslt.beforeFirst();
                int numLines = rowSize;
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);
            }
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    public void footer(Graphics g, PageFormat pf)
    {
        try
        {
            // header has already translated the same Graphics to the imageable origin.
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Amount in words : ", 16, 218);
            // A null or non-numeric PaymentAmt makes the parse throw; the catch below reports it,
            // and the amount in words is not drawn.
            String amt = df.format(Double.parseDouble(String.valueOf(PaymentAmt)));
            String str1 = ""; //Rupees
            String str2 = ""; //Paise
            numberToWord w = new numberToWord();
            // With PaymentAmt "1250.5" the formatted value is "1250.50", so rupees is 1250 and
            // paise is 50, which gives "<1250 in words> Rupees and <50 in words> Paise Only".
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";

            int paise = Integer.parseInt(amt.split("\\.")[1]);
            // When the paise part is zero the wording stops at the rupees, for example "<words>
            // Rupees Only".
            if (paise != 0)
            {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));
            // The words start at x 100 on the same baseline as the label, with 300 passed to the
            // library helper as the last argument.
            InfineLib_2.drawString(g, str1 + str2 + " Only", 100, 218, 300);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Received By", 40, 232);

            g.drawString("For Secretary ", 290, 232);
            g.drawString("with Status & Seal ", 280, 255);
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    public void Autoprint()
    {
        PrinterJob job = PrinterJob.getPrinterJob();
        // These global SQL strings must be set before job.print, because print reads them on every
        // call. The WHERE clause has the four placeholders that bindReceiptParams fills in order.
        Global_2.print_MF_Receipt="SELECT R.ReceiptNo as ReceiptNo,R.PaymentAmt as PaymentAmt,R.ReceiptDate as ReceiptDate, R.MF_RegId as MF_RegId,R.MF_InstlmntNo as MF_InstlmntNo,R.MF_RegId as MF_RegId, MF_Reg.MF_RegCode as MF_RegCode,MF_Reg.CustomerId,C.C_RegId as C_RegId,MF_Reg.MFId as MFId,MFT.MF_Name as MF_Name from MF_Receipt  R   INNER JOIN MF_Reg ON MF_Reg.MF_RegId = R.MF_RegId   INNER JOIN  C_Customer C on C.C_RegId= MF_Reg.CustomerId  INNER JOIN MF_Types MFT on MFT.MFId=MF_Reg.MFId  WHERE R.ReceiptNo=? and  R.MF_RegId=?  and R.Companyid = ? and R.FinYearId = ? order by R.ReceiptNo";
        Global_2.print_head="select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId=?";
        job.setPrintable(this);
        // Printing goes ahead only if the user confirms the dialog; cancelling it prints nothing.
        boolean ok = job.printDialog();

        if (ok)
        {
            try
            {
                job.print();
            } 
            catch (PrinterException ex)
            {
                /* The job did not successfully complete */
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }
    public static void main(String[] args)
    {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
       	// Only the receipt number is set here; the registration, company and financial-year ids
       	// used by the query are whatever Global_2 already holds.
       	Global_2.ReceiptNo="101";
        MF_Rcpt_Prn_A6_Landscape_Final receipt = new MF_Rcpt_Prn_A6_Landscape_Final();
        receipt.Autoprint();
    }
}
