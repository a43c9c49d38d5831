/*
 * Prints one chitty payment receipt on an A6 landscape page through the Java print API. Autoprint
 * stores the receipt and company SQL in Global_2 and opens the print dialog. The print system then
 * calls print, which runs those queries plus a customer and a chitty lookup into instance fields,
 * works out page breaks on the first call only, and on page 0 hands off to header to draw the
 * whole receipt. The queries rerun on every print call, while pageBreaks and textLines keep their
 * first-call values. The DbConn held in con is closed and replaced several times, so each step
 * works on the newest connection.
 */
package Print_A6;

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
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Chitty_Rcpt_A6_landscape_22102024 implements Printable{

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");	
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");	
    /**
     * Formats amounts with exactly two decimals and no grouping, e.g. 1250.5 becomes 1250.50;
     * header splits this text on the dot to get rupees and paise for the amount in words.
     */
    DecimalFormat df = new DecimalFormat("########0.00");    
    DbConn con;  
    private PrintService[] printService;
    private String text;
    int pageIndex;
    /**
     * Stays null until the first print call fills it; its length is the number of pages after the
     * first, so print rejects any pageIndex above that length.
     */
    int[] pageBreaks;
    /**
     * Only its length is read: one empty slot per row of the receipt query, set once by
     * initTextLines.
     */
    String[] textLines;
    int rowCount = 0;
    String ComName;
    String Add1;
    String Add2;
    String Add3;
    String Pincode;
    String Email;
    String PhOff;
    String Mobile;
    String Website;
    String GSTIN;
    String FSSAINo;
    String DLNo;
    String CSTNo;
    String State;
    String StateCode;
    String CustomerName = "";
    String custAddress1 = "";
    String custAddress2 = "";
    String custPinCode = "";
    String custMobile = "";
    String custtelOffice="";
    String custGSTIN = "";
    String custDLNo = "";
    String custCSTNo = "";
    String custState = "";
    String custStateCode = "";
    String Chitty_Name = "";
    String C_RegId;
    String GroupUnder;
    String C_RegDate;
    String C_FirstName;
    String C_MiddleName;
    String C_LastName;
    String DOB;
    String age;
    String Gender;
    String MaritalStatus;
    String C_Address;
    String MF_ReceiptId;
    String RcptNo;
    String ReceiptDate;
    String PaymentMode;
    String Balance;
    String MF_RegId;
    String Userid;
    String EditUserId;
    String EditFlag;
    String CompanyId;
    String FinYearID;
    String CurrentDate;
    String Narration;
    String InstlNo;
    String C_RegCode;
    String C_Code;
    String ChNO;
    String NetAmount;
    String CustomerId;    
    String ChIstlmntAmt;
    String ChittyId;
    String Latefee;
    String Total;
    
    String DelCustomerName = "";
    String DelcustAddress1 = "";
    String DelcustAddress2 = "";
    String DelcustPinCode = "";
    String DelcustMobile = "";
    String DelcusttelOffice="";
    String DelcustGSTIN = "";
    String DelcustDLNo = "";
    String DelcustCSTNo = "";
    String DelcustState = "";
    String DelcustStateCode = "";

    String BranchName;
    
    String BAdd1;
    String BAdd2;
    String BAdd3;
    String BPincode;
    String BPhOff;
    String BMobile;
    String BGSTIN;
    String BEmail;
    String BankName = "";
    String Branch = "";
    String AcNo = "";
    String IFSC = "";
    
    float disc_total = 0;
    float disc = 0;
    float qty_total = 0;    
    float total_total = 0; 
    float total = 0;  

    float sgst_total = 0;
    float sgst = 0;
    
    float Igst = 0;
    float Igst_total = 0;
    float cgst_total = 0;
    float cgst = 0;
    float gross_total = 0;
    float gross = 0;
    
    
    float MRP_total = 0;  
    float MRP = 0;
    float MRP_GTotal = 0;  
    
    float SaleRate_total = 0;  
    float SaleRate = 0;
    
    float TaxableValue_total = 0;
    float TaxableValue = 0;
    
    float Taxable0Value  = 0;
    float Taxable5Value  = 0;
    float Taxable12Value = 0;    
    float Taxable18Value  = 0;
    float Taxable28Value  = 0;
    
    float GST0 = 0;
    float GST5 = 0;
    float GST12 = 0;    
    float GST18 = 0;
    float GST28 = 0;

    int x = 0;
    /**
     * Not assigned anywhere in this class, so it stays 0 and the bottom lines in header and footer
     * sit at their fixed offsets.
     */
    int yAxis = 0;
    int pageStart = 0, pageEnd = 0;
    int numLines = 0;
    /**
     * font and fm are shared by print and header; print rebuilds fm from Arial 10 on each call,
     * and header swaps both for Arial 9 partway through drawing.
     */
    Font font;
    FontMetrics fm;
    Graphics2D g2d;
    
    /**
     * Copies the Global_2 connection settings into InfineLib_2 before the DbConn is built, loads
     * the thank-you text through privilege on that connection, and caches the installed print
     * services.
     */
    public Chitty_Rcpt_A6_landscape_22102024() 
    {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }
    
    /**
     * Called by the print system once or more per page index; every call refills the receipt,
     * company, customer and chitty fields from the database before anything is drawn, so a call
     * with a stale Global_2 query prints stale data.
     */
    public int print(Graphics g, PageFormat pf, int pIndex)
    throws PrinterException
    {    
        pageIndex = pIndex;
        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();
        
        try 
        {  
            System.out.println("print_Chitty_Receipt "+Global_2.print_MF_Receipt);  
            // Needs Global_2.print_MF_Receipt to be set, which Autoprint does; only the first row
            // is read, so with several detail rows the header shows that row's instalment and
            // amounts.
            ResultSet rs_MF_Receipt = con.stmt.executeQuery(Global_2.print_MF_Receipt);
            if(rs_MF_Receipt.next())
            {
                ReceiptDate = rs_MF_Receipt.getString("RcptDate");
                System.out.println("RcptDate= "+ReceiptDate);
                RcptNo = rs_MF_Receipt.getString("RcptNo");
                InstlNo = rs_MF_Receipt.getString("InstlNo");
                C_RegCode = rs_MF_Receipt.getString("RegCode");
                C_RegId = rs_MF_Receipt.getString("C_RegId");
                ChIstlmntAmt = rs_MF_Receipt.getString("ChIstlmntAmt");
                ChittyId = rs_MF_Receipt.getString("ChittyId");
                Latefee = rs_MF_Receipt.getString("Latefee");
                Total = rs_MF_Receipt.getString("Total");
            }
            System.out.println("C_RegId="+ C_RegId);            
            System.out.println("Global.print_head "+Global_2.print_head);
            
            ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
            // No company row leaves ComName and the other header fields as they were, null on the
            // first call, and header then draws the text null.
            if(rs_Header.next())
            {
                ComName = rs_Header.getString("ComName");
                Add1 = rs_Header.getString("Add1");
                Add2 = rs_Header.getString("Add2");
                Add3 = rs_Header.getString("Add3");
                Pincode =rs_Header.getString("Pincode");
                Email = rs_Header.getString("Email");
                PhOff = rs_Header.getString("PhOff");
                Mobile = rs_Header.getString("Mobile");
                Website = rs_Header.getString("Website");
                GSTIN = rs_Header.getString("GSTIN");
                FSSAINo = rs_Header.getString("FSSAINo");
                DLNo = rs_Header.getString("DLNo");
                CSTNo = rs_Header.getString("CSTNo");
                State = rs_Header.getString("SName");
                // Stored with its label already attached, so a state code such as 32 is held as
                // "Code : 32".
                StateCode = "Code : "+rs_Header.getString("SCode");
            }
 
            // SQL Server string concatenation with ISNULL turns missing middle or last names into
            // empty parts, so a first name A with no other names gives "A,,".
            String CustomerSql = "select C.C_Code,C.C_RegDate,C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,ISNULL(C.C_Address, '') as C_Address "
                +" from C_Customer C    where C.C_RegId='"+sqlQuote(C_RegId)+"'";
            System.out.println("CustomerSql= "+CustomerSql);
            
            ResultSet rs_C_Customer = con.stmt.executeQuery(CustomerSql);
            // If no customer matches, CustomerName keeps its previous value, which is "" on the
            // first call.
            if(rs_C_Customer.next())
            {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");
            }
            
            String ChittySql = "select ChId,ChNo,ChCode,ChChittyNam from C_Master MFT  where ChId='"+sqlQuote(ChittyId)+"'";
            System.out.println("ChittySql= "+ChittySql);
            ResultSet rs_Chitty = con.stmt.executeQuery(ChittySql);
            if(rs_Chitty.next())
            {
                Chitty_Name = rs_Chitty.getString("ChChittyNam");
            }
           
           // The receipt query is run again on a fresh connection with a scroll-insensitive
           // statement, because last, getRow and beforeFirst need a scrollable result set to count
           // the rows.
           con.connection.close();
           con = new DbConn();    
           Statement stmt = con.connection.createStatement(
                                                   ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                   ResultSet.CONCUR_READ_ONLY);
           ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
           int rowSize=0;
           rslt.last();
           // After last, getRow gives the row count, e.g. 3 for three detail rows, and 0 when the
           // result set is empty.
           rowSize = rslt.getRow();
           
           rslt.beforeFirst();          
           System.out.println("rowSize "+rowSize);
           ResultSetMetaData rsmd = rslt.getMetaData();  
           int columnSize = rsmd.getColumnCount();
           String[][] arr = new String[rowSize][columnSize];
            
           // Both tests bound the copy: the loop stops at the end of the results or after rowSize
           // rows, whichever comes first.
           for(int i = 0; rslt.next()&& i<rowSize; i++)
           {
             for(int j = 0; j<columnSize ;j++)
             {
               arr[i][j] = rslt.getString(j+1);
             }
            
           }
            
            // Page breaks are worked out on the first call only; later calls for the same or next
            // page reuse them.
            if (pageBreaks == null) 
            {
                initTextLines(g);
                if (textLines.length == 0) {
                    // An empty receipt query gives no lines, so nothing is printed and the job
                    // ends at page 0.
                    return NO_SUCH_PAGE;
                }
                rowCount = 1;
                System.out.println("textLines.length - " +
                textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);
                // header() draws the receipt once, so all its rows go on one page.
                int linesPerPage =1;
                if(rowSize > 1 && rowSize < 1)
                    linesPerPage =  1;
                else
                    linesPerPage =  textLines.length;
                
                System.out.println(" linesPerPage " +linesPerPage);
                
                int numBreaks = 0;
                // With all rows on one page this is 0.
                numBreaks = (textLines.length - 1) / linesPerPage;
                System.out.println(" numBreaks = " + numBreaks);
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++)
                {                    
                    // Each break is the index of the first line on the next page, e.g. 3, 6 and so
                    // on for three lines per page.
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }

            // pageBreaks is empty, so page 0 is the only page.
            if (pageIndex > pageBreaks.length)
                return NO_SUCH_PAGE;
            
            // Only page 0 draws anything; every other page that passes the check above comes out
            // blank.
            if(pageIndex == 0)
                header(g,pf);
 
                            
        }
        catch(Exception ex)
        {JOptionPane.showMessageDialog(null, ex.getMessage()); return NO_SUCH_PAGE;}
        
        // Reached even when header has failed, because header shows its own errors in a dialog and
        // returns normally.
        return PAGE_EXISTS; 
    }
 
    /* Sizes textLines to the number of receipt rows. */
    private void initTextLines(Graphics g)
    {
        // Errors here show a dialog and leave textLines null, so the length check in print then
        // throws and print returns NO_SUCH_PAGE.
        try
        {
            // The null check makes the row count a one-time step, even though the print system
            // calls print more than once.
            if (textLines == null)
            {
                System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
                // Closes the shared connection and opens a new one so the counting statement can
                // be scrollable.
                con.connection.close();
                con = new DbConn();  
                Statement stmt = con.connection.createStatement(
                                                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                    ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
                int rowSize=0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();
                
                int numLines = rowSize;
                // An array of length 0 is allowed here and is the signal print uses for an empty
                // receipt.
                textLines = new String[numLines]; 
                System.out.println("textLines-"+textLines);
                System.out.println("textLines.length - " + textLines.length);
            }
        }
        catch(Exception ex)
        {JOptionPane.showMessageDialog(null, ex.getMessage());}
    }

    /**
     * Reads the thank-you text into Global_2.ThankYou; with several rows the last one wins, and
     * with none the global keeps its earlier value.
     */
    private void privilege()
    {
        try
        {                   
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege "+ InfineLib_2.sql);
            while(rs.next())
            {
                Global_2.ThankYou = rs.getString("Thankyou");           
            }     
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, e.getMessage());
        } 
    }

    /* Doubles single quotes so a value can sit inside a quoted SQL literal. */
    private static String sqlQuote(Object value)
    {
        // Works by doubling each single quote, e.g. O'Neil becomes O''Neil; a null value becomes
        // the text null through String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }
    
    /**
     * Draws the whole receipt at fixed coordinates: company block centred near x 410, receipt
     * number and customer on the left, a six-column table of SL, pass book number, instalment
     * number, instalment amount, late fee and total, then the amount in words and signature lines.
     */
    public void header(Graphics g,
    PageFormat pf) {
        try
        {  
            //Company Name
            g.setFont(new Font("Arial", Font.BOLD, 15));
            // drawCenteredString takes the centre x and the baseline y, so the name is centred on
            // x 410 at y 40.
            InfineLib_2.drawCenteredString(ComName, 410,40, g);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            InfineLib_2.drawCenteredString(Add1+", "+Add2+", "+Pincode, 410, 65, g);
            InfineLib_2.drawCenteredString(PhOff+", "+Mobile, 410, 85, g);
            //Form Name
            g.setFont(new Font("Arial", Font.BOLD, 9));
            Global_2.FormName = "Chitty RECEIPT";
            Global_2.FormName = "CASH";
            // The form title is centred on x 390 rather than the company block's 410.
            InfineLib_2.drawCenteredString("S - RECEIPT".toUpperCase(), 390, 115, g);
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 390, 135, g);
            
            //Customer Details
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString("Receipt No: "+RcptNo, 25, 77);
            g.drawString("Date: "+ReceiptDate, 315, 77); 
            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
            g.drawString("Name : ", 25, 95);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName, 60, 95);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(custAddress1, 25, 108);
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("Pass Book No ", 50,144);
            
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // custGSTIN starts as "" and is not filled by any query here, so only the state and
            // state code text prints; a GSTIN of "0" counts as none.
            if(!custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0"))
                g.drawString("GSTIN :"+custGSTIN+" "+custState+"  "+custStateCode,170,240); 
            else
                g.drawString(custState+"  "+custStateCode,170,240); 
            
            //Table
            g.setFont(new Font("Arial", Font.PLAIN, 10));

            //Table Head
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("SL", 27, 140);
            g.drawString("NO", 27, 149);
            // The serial number is fixed at 1 because the table has a single data row.
            g.drawString("1", 27, 165);
            
            g.drawString("Pathathy Name :  "+Chitty_Name, 25, 120);
           
            g.drawString(C_RegCode, 50, 165);

            
            g.drawString("Inst.No", 135, 144);
            g.drawString(InstlNo, 140, 165);
            
            g.drawString("Inst.Amt", 190, 144);
            // Right-aligns the value against x 245 by subtracting its width, e.g. a 30-pixel wide
            // amount starts at x 215; fm is the Arial 10 metric set in print.
            int intChIstlmntAmt = fm.stringWidth(ChIstlmntAmt);
            g.drawString(ChIstlmntAmt, 245-intChIstlmntAmt, 165);     
            
            g.drawString("L Fee", 270, 144);
            int intLatefee = fm.stringWidth(Latefee);
            g.drawString(Latefee, 300-intLatefee, 165);     
            
            g.drawString("Total", 340, 144);
            int inttotal = fm.stringWidth(Total);
            g.drawString(Total, 388-inttotal, 165);     
             
            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total", 55, 215);
            // The total row repeats the same amount at the same right edge, so it lines up under
            // the Total column.
            g.drawString(Total, 388-inttotal, 215);
            
            Font font = new Font("Arial",Font.PLAIN, 8);
            
            System.out.println("print_Chitty_Receipt "+Global_2.print_MF_Receipt);  
            // Runs the receipt query again on a new scrollable connection to count and copy its
            // rows, following the same steps as print.
            con.connection.close();
            con = new DbConn();    
            Statement stmt = con.connection.createStatement(
                                                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                    ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
            int rowSize=0;
            rslt.last();
            rowSize = rslt.getRow();
           
            rslt.beforeFirst();          
            ResultSetMetaData rsmd = rslt.getMetaData();  
            int columnSize = rsmd.getColumnCount();
            String[][] arr = new String[rowSize][columnSize];
            
            for(int i = 0; rslt.next()&& i<rowSize; i++)
            {
                for(int j = 0; j<columnSize ;j++)
                {
                    arr[i][j] = rslt.getString(j+1);
                }
            }            
                        
            int yAxisChar = 50;
            int yAxisStart = 0;
            // On page 0 the table top is 170 - 40 = 130, just above the column headings at y 140.
            if(pageIndex==0)
            {        
                yAxisChar = 170;
                yAxisStart = yAxisChar -40;
            }
            else
                yAxisStart = yAxisChar -10;
            
            g.setFont(new Font("Arial",Font.PLAIN, 8));
            
            // yAxisChar is reset to 220 for every page, so the table bottom always sits at y 220.
            yAxisChar = 220;
            
            /*Table*/
            if(pageIndex==0)
            {
                g.setColor(Color.GRAY);
                // Draws a grey rule across y 400 on page 0 only, wider than the table, which ends
                // at x 393.
                g.drawLine(25, 400, 420, 400);                
            }
            g.setColor(Color.GRAY);
            // Horizontal rules at y 130, 152 (220 - 68) and 220 frame the heading band and the
            // body; the vertical lines that follow split the columns at x 42, 130, 170, 250 and
            // 310.
            g.drawLine(25, yAxisStart, 393, yAxisStart);
            g.drawLine(25, yAxisChar-68, 393, yAxisChar -68);
            g.drawLine(25, yAxisChar, 393, yAxisChar);
            g.drawLine(25, yAxisStart, 25, yAxisChar);
            g.drawLine(42, yAxisStart, 42, yAxisChar);
            g.drawLine(130, yAxisStart, 130, yAxisChar);
            g.drawLine(170, yAxisStart, 170, yAxisChar);
            g.drawLine(250, yAxisStart, 250, yAxisChar);                
            g.drawLine(310, yAxisStart, 310, yAxisChar);                
            g.drawLine(393, yAxisStart, 393, yAxisChar);             
            // Extra rule at y 200 separates the data row from the bold Total row drawn at y 215.
            g.drawLine(27, 200, 393, 200);

            font = new Font("Arial", Font.PLAIN, 9);
            fm = g.getFontMetrics(font);
            g.setColor(Color.BLACK);   
            
            g.setFont(font);
            // BigDecimal parses Total as written, e.g. "1250.5" gives "1250.50"; a null or
            // non-numeric Total throws, the catch shows the message, and the words and signature
            // lines are not drawn.
            String amt =df.format(new java.math.BigDecimal(Total));

            String str2 = "";
            String str1 = "";

            numberToWord w = new numberToWord();

            //convert the number
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            // numberToWord converts the whole-rupee part; the paise part is converted separately
            // below.
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";

            //convert the number
            int paise = Integer.parseInt(amt.split("\\.")[1]);

            // Zero paise adds no words, so 1250.00 prints only the rupee words followed by Only.
            if(paise != 0)
            {
              str2 = str2 + " and";
              str2 = str2 + " " + w.convert(paise);
              str2 = str2 + " Paise";
            }

            // For 1250.50 the text is the rupee words, " Rupees ", then " and", the words for 50,
            // " Paise", and " Only".
            String line3 = "Amount in words : "+str1+str2+" Only";
            // With yAxis at 0 these lines sit at y 230, 250 and 270, below the table bottom at
            // 220.
            InfineLib_2.drawString(g, line3, 25,yAxis+230,350);      
            
            String line4 = "Received By ";
            InfineLib_2.drawString(g, line4, 50,yAxis+250,350);  
            
            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.setColor(Color.BLACK);            
            // The secretary signature sits on the right at x 320, level with the Received By text
            // at x 50.
            g.drawString("For Secretary ", 320, yAxis+250);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("(with Status & Seal)", 315, yAxis+270);              
        }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Draws the secretary caption and the status-and-seal note at fixed positions, using the
     * shared font field for one step before switching to Serif bold.
     */
    private void footer(Graphics g,PageFormat pf) 
    {
        try
        {
            
            g.setFont(new Font("Arial", Font.BOLD, 10));
            
            g.setFont(font);
            g.setColor(Color.BLACK);                      
            g.setColor(Color.black);
            g.setFont(new Font("Serif", Font.BOLD, 10));
            g.drawString("FOR SECRETARY", 400, 235);
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            // With yAxis at 0 the note lands at y 167.
            g.drawString("(with Status & Seal)", 290, yAxis+167);  
        }
        catch(Exception ex)
        {JOptionPane.showMessageDialog(null, ex.getMessage());}
    }
    
    /**
     * Must run before printing starts: it stores the receipt query for Global_2.BILL_NO and
     * Global_2.COM_ID and the company query in Global_2, where print and header read them.
     */
    public void Autoprint()
    {
        /* Get the PrinterJob object. */
        PrinterJob job = PrinterJob.getPrinterJob();
        // Joins the receipt header and details with dividend, registration, customer and chitty
        // master rows; PaidAmt is the instalment amount minus the auction dividend, both cast to
        // float.
        Global_2.print_MF_Receipt = 
        "SELECT     C_Rcpt.RcptNo,C_Rcpt_Details.SlNo,C_Master.ChCode,C_Master.ChCode,C_Master.ChChittyNam, C_Reg.RegCode, C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as CustomerName, C_Master.ChIstlmntAmt, C_Rcpt_Details.DvdntId, "+
        "C_Rcpt_Details.RegId, C_Rcpt_Details.ChittyId,(cast(C_Master.ChIstlmntAmt as float)-cast(C_setDivident.AuctionDvdnt as float)) as 'PaidAmt', C_Rcpt_Details.Bonus,"+
        "C_Rcpt_Details.Latefee, C_Rcpt_Details.TaxPer, C_Rcpt_Details.TaxAmt, C_Rcpt_Details.Total, C_Rcpt_Details.PaidorNot, C_setDivident.AuctnDate, C_setDivident.AuctionDvdnt, C_setDivident.InstlNo,"+
        "c_customer.C_RegId,C_Rcpt.RcptDate  "+
        "FROM  C_setDivident INNER JOIN  C_Rcpt_Details INNER JOIN C_Rcpt ON C_Rcpt_Details.RcptNo = C_Rcpt.RcptNo INNER JOIN  c_customer INNER JOIN C_Reg ON c_customer.C_RegId = C_Reg.RegCustId "+
        "ON C_Rcpt_Details.RegId = C_Reg.RegId ON C_setDivident.DvdntId = C_Rcpt_Details.DvdntId  INNER JOIN C_Master ON C_setDivident.ChittyId = C_Master.ChId "+
        "WHERE C_Rcpt.RcptNo = '"+sqlQuote(Global_2.BILL_NO)+"'  AND C_Rcpt.companyid='"+sqlQuote(Global_2.COM_ID)+"'";
        // The left join keeps the company row when it has no matching state, leaving SName and
        // SCode null.
        Global_2.print_head =
        "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode "
        +"from company C left join State S ON S.StateId=C.StateId where CompanyId='"+sqlQuote(Global_2.COM_ID)+"'";
     
        /* Set the Printable implementation to be
         * printed.
         */
        job.setPrintable(this);

        /* Invoke the print dialog to request user confirmation.*/
        boolean ok = job.printDialog();

        /* The user clicked the print button so proceed.
         * Print the application.
         */
        if (ok) 
        {
            // Printing starts only after the dialog is confirmed; a cancelled dialog returns
            // without querying or drawing anything.
            try 
            {
             /* Print the application.*/
             job.print();

            }
            catch (PrinterException ex) 
            {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }
    
    /**
     * Runs the print flow for receipt number 1, using whatever company id Global_2.COM_ID holds.
     */
    public static void main(String[] args) 
    {
        // Turns off bold fonts in the Metal look and feel, which affects how the print dialog and
        // message dialogs look.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.BILL_NO = "1";
        Chitty_Rcpt_A6_landscape_22102024 receipt = new Chitty_Rcpt_A6_landscape_22102024();
        receipt.Autoprint();
    } 
}
