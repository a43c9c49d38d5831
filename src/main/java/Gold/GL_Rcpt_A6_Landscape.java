/*
 * Prints a one-page GL receipt voucher through java.awt.print: Autoprint opens the print dialog
 * and gives this Printable to the PrinterJob, which calls print for each page index. print copies
 * the connection settings from Global_2 into InfineLib_2. It then reads the company, default bank
 * and receipt rows through the single shared con.stmt and stores them in instance fields. For page
 * 0 it calls header, which draws the whole voucher from those fields and reruns the receipt query
 * for the amount lines; any higher index returns NO_SUCH_PAGE. Database and drawing errors are
 * shown in a message dialog rather than thrown.
 */
package Gold;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The values read in print are kept in fields so header can draw them. A query that returns no row
 * leaves them as they were, so values from an earlier call stay in place.
 */
public class GL_Rcpt_A6_Landscape implements Printable {
    
    private PrintService[] printService ;
    /**
     * Gives at least two integer digits and exactly two decimals, with no grouping: 1234.5 becomes
     * 1234.50 and 5 becomes 05.00. The words step in header splits this text at the dot.
     */
    DecimalFormat df = new DecimalFormat("#####00.00");
    private String text;
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    String RegCode,IntrstAmt,LoanNo,Sdate,NetAmount,Roundoff,GrandTotal,AddDiscount,TotalTax,GrandValue,FormPartyID,VehicleNo,DriverID,DriverName,DriverDLNo;  
    
    String ComName,Add1,Add2,Add3,Pincode,Email,PhOff,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,Stationary,Insurance,
            NetTotal;
    /**
     * These start as empty strings rather than null. custMobile is not assigned anywhere in this
     * class, so the name line prints the customer name followed by a bare dash.
     */
    String CustomerName="",C_Code="",LoanCode="",custPinCode="",custMobile="",custtelOffice="",custTinNo="",custDLNo="",custCSTNo="";
    String BankName="",Branch="",AcNo="",IFSC="";
	 DbConn con;
 
     /**
      * The company id is concatenated when the instance is created, so these texts keep the COM_ID
      * current at construction. print reads Global_2.print_head and Global_2.print_Bank instead.
      */
     String headerSql="select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo from company where CompanyId='"+Global_2.COM_ID+"'";
    
   
    String BankDetails="select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and  CompanyId='"+Global_2.COM_ID+"'";
    
    
    /**
     * The settings are copied into InfineLib_2 before DbConn is created, so the connection is
     * built from the current Global_2 values. The available print services are also looked up
     * here.
     */
    public GL_Rcpt_A6_Landscape() {
        InfineLib_2.localhost=Global_2.localhost;
        InfineLib_2.DatabaseName=Global_2.DatabaseName;
        InfineLib_2.DUName=Global_2.UName;
        InfineLib_2.DPwd=Global_2.UPwd;
        con=new DbConn();
       
        
        printService = PrinterJob. lookupPrintServices();
    }
  /**
   * translate adds to the offset header has already applied, so anything drawn here would be
   * shifted twice; nothing is drawn after it.
   */
  public void  salesBill_navigation(Graphics g,PageFormat pf){
        try{
            
            Graphics2D g2d = (Graphics2D)g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            

        }
        catch(Exception ex){
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
  }
    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // Repeated on every call. The connection is opened from these settings on the first call
        // and kept for the later ones, including repeated calls for page 0.
        InfineLib_2.localhost=Global_2.localhost;
        InfineLib_2.DatabaseName=Global_2.DatabaseName;
        InfineLib_2.DUName=Global_2.UName;
        InfineLib_2.DPwd=Global_2.UPwd;
        if(con == null)
            con=new DbConn();
        // Only page 0 is drawn, and higher indexes end before any query runs.
        if(pageIndex >0)
            return Printable.NO_SUCH_PAGE;
        try
        {
        
         // All three queries share con.stmt. Running a new query on a JDBC Statement closes its
         // previous ResultSet, so each result is read in full before the next executeQuery.
         ResultSet rs_Header=con.stmt.executeQuery(Global_2.print_head);
         // Only the first row is used; with no row, the header fields keep their earlier values.
         if(rs_Header.next())
           {
             ComName=rs_Header.getString("ComName");
              Add1=rs_Header.getString("Add1");
              Add2=rs_Header.getString("Add2");
              Add3=rs_Header.getString("Add3");
              Pincode=rs_Header.getString("Pincode");
              Email=rs_Header.getString("Email");
              PhOff=rs_Header.getString("PhOff");
              Website=rs_Header.getString("Website");
              GSTIN=rs_Header.getString("GSTIN");
              DLNo=rs_Header.getString("DLNo");
              CSTNo=rs_Header.getString("CSTNo");
              FSSAINo=rs_Header.getString("FSSAINo");
              
          }
         
         ResultSet rs_Bank=con.stmt.executeQuery(Global_2.print_Bank);
         if(rs_Bank.next())
           {
              BankName=rs_Bank.getString("BankName");
              Branch=rs_Bank.getString("Branch");
              AcNo=rs_Bank.getString("AcNo");
              IFSC=rs_Bank.getString("IFSC");
           }
           
             System.out.println("print_Salesdetails"+Global_2.print_Salesdetails);
             // The receipt number from the first row is written to Global_2.BILL_NO, which header
             // prints. header runs this same query again to get the amounts.
             ResultSet rs_Customer=con.stmt.executeQuery(Global_2.print_Salesdetails);
             if(rs_Customer.next())
              {     
                        Global_2.BILL_NO=rs_Customer.getString("RcptNo");
                        RegCode=rs_Customer.getString("RegCode");
                        Sdate=rs_Customer.getString("RcptDate");
                        CustomerName=rs_Customer.getString("CustomerName");
                        C_Code=rs_Customer.getString("C_Code");
                        LoanNo= rs_Customer.getString("LoanNo");
                        NetTotal=rs_Customer.getString("NetTotal");
                        Stationary=rs_Customer.getString("Stationary");
                        Insurance=rs_Customer.getString("Insurance");
                   
                           
                }
        }
        catch(Exception ex)
        {
            // A failure here is only reported, and drawing below still runs with the fields as
            // they stand.
            JOptionPane.showMessageDialog(null,ex.getMessage());
       
        }
       
             switch (pageIndex)
        {

            // Page 0 draws header first, then salesBill_navigation, then the empty footer.
            case 0: header(g, pf);salesBill_navigation(g,pf); footer(g, pf);break;
            
         }
              return Printable.PAGE_EXISTS;
        
    }
   /**
    * Draws the whole voucher: the company block, the receipt and customer lines, a ruled amount
    * table, the total in figures and words, and the signature area. fm holds Serif 10 metrics and
    * is used for every right alignment, whatever font is current.
    */
   public void header(Graphics g,PageFormat pf)
   {
        try
         {
           Font font = new Font("Serif", Font.PLAIN, 10);
           FontMetrics fm = g. getFontMetrics(font);

           Graphics2D g2d = (Graphics2D)g;
            // Moves the origin to the printable area, so the coordinates below count from its
            // top-left corner.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            if(FSSAINo != null && !FSSAINo.isEmpty())
            {
                
            }
           
            g.setFont(new Font("Sans Serif",Font.BOLD,15));
            
            InfineLib_2.drawCenteredString(ComName, 410, 40, g);
            
            
            g.setFont(new Font("Sans Serif",Font.PLAIN,9));
           
            
            InfineLib_2.drawCenteredString(Add1+","+Add2+","+Pincode, 410, 65, g);
            InfineLib_2.drawCenteredString(PhOff+","+Email, 410, 90, g);
             g.setFont(new Font("Sans Serif",Font.BOLD,9));
             InfineLib_2.drawCenteredString("GL RECEIPT-VOUCHER", 390, 115, g);
             g.setFont(new Font("Sans Serif",Font.BOLD,9));
            InfineLib_2.drawCenteredString("CASH", 390, 135, g);
         
                   g.drawString("Receipt No : "+Global_2.BILL_NO,18,67 );
                    g.drawString("Date :"+Sdate,315,77 );
             
                    g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            g.drawString("Name : "+CustomerName+"-"+custMobile,18,80 );
                    g.setFont(new Font("Sans Serif",Font.PLAIN,9));
            g.drawString(C_Code,18,95 );
            g.drawString("Loan No : "+LoanNo+", Reg Code : "+RegCode,18,110 );
            
            
              g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            
            g.drawString("Sl", 19, 125);
            g.drawString("No", 19, 135);
                  g.drawString("Description", 105, 127);
            g.drawString("Amount", 290, 127);
                g.drawString("1", 20, 145);
                    g.drawString("2", 127, 145);
            g.drawString("3", 300, 145);
          
           
             // The table frame spans x 17 to 393 and y 115 to 235, with column rules at x 38 and
             // 225. Row rules sit below the titles (135), the column numbers (155) and the item
             // lines (210). The serial-number rule stops at 210, so the Total row spans that
             // column.
             g.drawLine(17, 115, 17, 235);
            g.drawLine(38, 115, 38, 210);
                  g.drawLine(225, 115, 225, 235);
            g.drawLine(393, 115, 393, 235);
            g.drawLine(17, 115, 393, 115);
            g.drawLine(17, 135, 393, 135);
             g.drawLine(17, 155, 393, 155);
                   g.drawLine(17, 210, 393, 210);
              g.drawLine(17, 235, 393, 235);
            
    
            // The receipt query is run again here so that all of its rows can be walked; each row
            // adds its NetTotal to gtotal.
            ResultSet rs = con.stmt.executeQuery(Global_2.print_Salesdetails);
            // yAxisChar moves only the serial number down the page: the first row's number sits at
            // y 190 and the second at 205.
            int yAxisChar=190,rowCount=1;
            double gtotal=0,total=0;
            while(rs.next())
            {
           
            g.setFont(new Font("Serif", Font.PLAIN, 10));
            g.drawString(String.valueOf(rowCount),19,yAxisChar);
            // The four labels and amounts use fixed y positions 165, 180, 195 and 208, so each
            // further row draws over the same spots. Each amount ends at x 391 because its Serif
            // 10 width is subtracted; for example, a 30-point-wide value starts at 361.
            g.drawString("Interest Received",41,165);
           int intIntrstAmt=fm.stringWidth(rs.getString("IntrstAmt"));
            g.drawString(rs.getString("IntrstAmt"),391-intIntrstAmt,165);
            
            
            g.drawString("Principal Received",41,180);
            int intPrincipalReceived=fm.stringWidth(rs.getString("PrincipalReceived"));
            g.drawString(rs.getString("PrincipalReceived"),391-intPrincipalReceived,180);
            
            g.drawString("Insurance Received",41,195);
            int intInsurance=fm.stringWidth(rs.getString("Insurance"));
            g.drawString(rs.getString("Insurance"),391-intInsurance,195);
            
             g.drawString("Stationary Received",41,208);
           int intStationary=fm.stringWidth(rs.getString("Stationary"));
            g.drawString(rs.getString("Stationary"),391-intStationary,208);
            
            // NetTotal must parse as a number, and the sum becomes NetAmount.
            total=Double.parseDouble(rs.getString("NetTotal"));
            gtotal=gtotal+total;
           
            rowCount+=1;
            
            yAxisChar+=15;

            }
           

            // DecimalFormat rounds with its default HALF_EVEN mode. With no rows, gtotal stays 0
            // and the total reads 00.00.
            NetAmount=df.format(gtotal);

           

            g.setFont(new Font("Sans Serif",Font.BOLD,10));
            
              g.drawString("Total",85,225);
            
            
            g.setFont(new Font("Sans Serif",Font.BOLD,9));
           // The width comes from fm, the Serif 10 metrics, not from the bold 9 font set just
           // before.
           int intNetAmount=fm.stringWidth(NetAmount);
           g.drawString(NetAmount, 391-intNetAmount, 225);
          
            g.setFont(new Font("Sans Serif",Font.PLAIN,8));


            g.drawString("Amount in words: ",17,250);

            String str1;
            String str2 = "";
            int rupees=0,paise=0;
            numberToWord w = new numberToWord();
            // For 1234.50 the rupee part is 1234 and the paise part 50. For 05.00 the rupees are 5
            // and the paise 0, so the paise clause is left out.
            rupees = Integer.parseInt(NetAmount.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1+" Rupees ";

            paise= Integer.parseInt(NetAmount.split("\\.")[1]);
            if (paise != 0)
            {
                str2 = str2+" and";
                str2 = str2+" "+w.convert(paise);
                str2 = str2+" Paise";
            }
           

            g.setFont(new Font("Sans Serif",Font.ITALIC,8));
             
          
             g.drawString(str1+str2+"Only",80,250);
       
           
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));
              g.setFont(new Font("Sans Serif",Font.PLAIN,8));
            // RECEIVED BY goes at the left under the words line. The company sign-off goes at the
            // right, with the seal note below it at y 270.
            g.drawString("RECEIVED BY  ",20,265);
              g.setFont(new Font("Sans Serif",Font.PLAIN,8));
            
       g.setFont(new Font("Sans Serif",Font.PLAIN,7));
        g.setFont(new Font("Sans Serif",Font.BOLD,8));
       
      g.drawString("For "+ComName, 294, 250);
       
        g.setFont(new Font("Sans Serif",Font.PLAIN,8));
            
            g.drawString("(with Status & Seal)",308,270);

        }
        catch(Exception ex){
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        
         
    
    }

   /**
    * footer is called for page 0 after header and draws nothing.
    */
   public void footer(Graphics g,PageFormat pf)
   {
       
        
    }
   /**
    * The job prints only when the user confirms the dialog; a cancel returns without printing, and
    * a PrinterException is shown in a dialog.
    */
   public void Autoprint()
    {
        PrinterJob job= PrinterJob.getPrinterJob();
         
         job.setPrintable(this);
         boolean ok= job.printDialog();

         if (ok) {
         try {
              job.print();
              
             } catch (PrinterException ex) {
              JOptionPane.showMessageDialog(null, ex.getMessage());
             }
         }
        
    }
       public static void main(String args[])
       {
             // Turns off bold fonts in the Metal look and feel before the dialog opens. It then
             // prints one voucher using the current Global_2 values.
             UIManager.put("swing.boldMetal", Boolean.FALSE);

             GL_Rcpt_A6_Landscape receipt=new GL_Rcpt_A6_Landscape();
            receipt.Autoprint();

       }

}
