-- STAND-IN sample data for the H2 database that stubs/java/standin/SqlServerStandIn.java serves:
-- one company, a few customers, and the records that each receipt's main() prints.
INSERT INTO State (StateId, SName, SCode) VALUES (1, 'Kerala', '32');
INSERT INTO company (CompanyId, ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, StateId)
VALUES (1, 'Sample Finance Ltd', 'MG Road', 'Thrissur', 'Kerala', '680001', 'office@example.com', '0487-2420000', '9400000000', 'www.example.com', '32AAAAA0000A1Z5', 1);
INSERT INTO Bank (BankName, Branch, AcNo, IFSC, DefaultBnk, CompanyId) VALUES ('State Bank', 'Thrissur', '1234567890', 'SBIN0000001', '1', 1);
INSERT INTO privilege (Thankyou) VALUES ('Thank you, visit again');
INSERT INTO Formtype (FormID, FormName) VALUES (3, 'Receipt');
INSERT INTO Settings (FormType, PageSize, Copies, Bank, Terms, Declaration, Logo, LogoPath, Emblem, FinYearID, CompanyId) VALUES (3, 1, 1, 1, 0, 0, 0, '', 0, 1, 1);

INSERT INTO C_Customer (C_Code, C_FirstName, C_MiddleName, C_LastName, C_RegDate, C_Address, NomineeName, N_Add, ContactNo, C_ContactNo, CompanyId, FinYearID) VALUES
('C001', 'Anil', 'Kumar', 'Nair', '01/01/2024', 'Round North, Thrissur', 'Latha Nair', 'Round North, Thrissur', '0487-2000001', '9400000001', 1, 1),
('C002', 'Beena', 'Mary', 'Joseph', '02/01/2024', 'Church Road, Irinjalakuda', 'Joseph Varghese', 'Church Road, Irinjalakuda', '0480-2000002', '9400000002', 1, 1),
('C003', 'Chandran', 'K', 'Pillai', '03/01/2024', 'Temple Street, Guruvayur', 'Sarada Pillai', 'Temple Street, Guruvayur', '0487-2000003', '9400000003', 1, 1),
('C004', 'Divya', 'S', 'Menon', '04/01/2024', 'Beach Road, Chavakkad', 'Suresh Menon', 'Beach Road, Chavakkad', '0487-2000004', '9400000004', 1, 1);

INSERT INTO C_Agent (AgentCode, AgentName, Address1, MobileNo, CollectionArea, CompanyId, FinYearID) VALUES
('A001', 'Ravi Varma', 'Thrissur', '9400000101', 'Thrissur Town', 1, 1),
('A002', 'Suma Das', 'Guruvayur', '9400000102', 'Guruvayur', 1, 1);

INSERT INTO C_Master (ChNo, ChDate, ChChittyNam, ChCode, ChDiv, ChTotalNos, ChSalaAmt, ChStartgDate, ChEndgDat, ChIstlmntAmt, ChTotalIstlmnt, ChComsn, ChComsnAmt, CompanyId, FinYearID) VALUES
(1, '01/04/2024', 'Onam Chitty', 'ONA1', 2, 10, 100000.00, '01/04/2024', '01/01/2026', 5000.00, 20, 5.00, 5000.00, 1, 1),
(2, '01/04/2024', 'Vishu Chitty', 'VIS1', 1, 20, 50000.00, '01/04/2024', '01/11/2025', 2500.00, 20, 5.00, 2500.00, 1, 1);

INSERT INTO C_Reg (RegNo, RegCode, RegCustId, RegDate, RegChittyId, SubRegId, SubRegCode, RegNomName, RegReltn, RegNomAdd1, RegLastPaidAmt, RegLastInstAmt, RegClctnAgentId, DailyClctn, UserId, EditUserId, CompanyId, FinYearID) VALUES
(1, 'Ona/1', 2, '01-04-2024', 1, 2, 1, 'Joseph Varghese', 'Husband', 'Church Road, Irinjalakuda', '', '', 1, '0', 1, 0, 1, 1),
(2, 'Ona/2', 3, '02-04-2024', 1, 1, 1, 'Sarada Pillai', 'Wife', 'Temple Street, Guruvayur', '', '', 2, '1', 1, 0, 1, 1),
(3, 'Vis/1', 4, '03-04-2024', 2, 1, 1, 'Suresh Menon', 'Father', 'Beach Road, Chavakkad', '', '', 1, '0', 1, 0, 1, 1);
INSERT INTO C_ImportDaily (CusRegId, RegCode, ChId, Code, Flag) VALUES (3, 'Ona/2', 1, 'ONA1', 'Y');

INSERT INTO C_setDivident (DvdntId, ChittyId, AuctionDvdnt, AuctnDate, InstlNo) VALUES
(1, 1, 500.00, '10/04/2024', 1), (2, 1, 600.00, '10/05/2024', 2), (3, 2, 250.00, '10/04/2024', 1);
INSERT INTO C_Rcpt (RcptNo, RcptDate, companyid) VALUES (1, '15/04/2024', 1), (2, '15/05/2024', 1), (8, '20/05/2024', 1);
INSERT INTO C_Rcpt_Details (RcptNo, SlNo, DvdntId, RegId, ChittyId, Bonus, Latefee, TaxPer, TaxAmt, Total, PaidorNot) VALUES
(1, 1, 1, 1, 1, 0.00, 0.00, 0.00, 0.00, 4500.00, '1'),
(2, 1, 2, 2, 1, 0.00, 50.00, 0.00, 0.00, 4450.00, '1'),
(8, 1, 3, 3, 2, 0.00, 0.00, 0.00, 0.00, 2250.00, '1');
INSERT INTO Ch_PaymentWindow (PaymentNo, PaymentDate, RegCode, ChCode, ChChittyNam, CustCode, CustomerName, AuctionNo, AuctionAmt, ChComsnAmt, totalAmt, CompanyId) VALUES
(1, '12/05/2024', 'Ona/2', 'ONA1', 'Onam Chitty', 'C003', 'Chandran K Pillai', 2, 88000.00, 5000.00, 83000.00, 1);

INSERT INTO L_LoanScheme (SchemeCode, SchemeDate, SchemeName, MinDays, MinLoanAmt, MaxLoanAmt, CompanyId) VALUES
('DL', '01/04/2023', 'Daily Loan', 30, 5000.00, 100000.00, 1),
('BL', '01/04/2023', 'Business Loan', 90, 50000.00, 500000.00, 1);
INSERT INTO L_LoanSchemeInterestSlab (SchemeCode, FromDays, ToDays, Interest) VALUES
('DL', 0, 30, 12.00), ('DL', 31, 90, 15.00), ('DL', 91, 9999, 18.00),
('BL', 0, 9999, 14.00);
INSERT INTO L_LoanReg (LoanNo, RegCode, LoanDate, CustomerId, LoanSchemeId, PymntAmt, LoanInterest, LoanStatus, CompanyId, FinYearID) VALUES
('LR/DL/01', 'DL/1', '01/01/2024', 1, 1, 50000.00, 12.00, '0', 1, 1),
('LR/DL/02', 'DL/2', '15/01/2024', 2, 1, 30000.00, 12.00, '0', 1, 1),
('LR/BL/03', 'BL/1', '01/02/2024', 3, 2, 100000.00, 14.00, '0', 1, 1),
('LR/DL/04', 'DL/3', '15/03/2024', 4, 1, 20000.00, 12.00, '0', 1, 1),
('LR/DL/05', 'DL/4', '01/02/2024', 1, 1, 10000.00, 12.00, '0', 1, 1),
('LR/DL/06', 'DL/5', '01/02/2024', 3, 1, 15000.00, 12.00, '0', 1, 1),
('LR/DL/07', 'DL/6', '01/12/2023', 2, 1, 8000.00, 12.00, '1', 1, 1);
INSERT INTO L_Loan_Receipt (LoanId, ReceiptNo, LoanNo, RegCode, ReceiptDate, SchemeName, PrincipleAmt, InterestAmt, PaymentMode, PaymentAmt, PreviousBlnce, Balance, Closed, Userid, EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate) VALUES
(7, 15, 'LR/DL/07', 'DL/6', '10/01/2024', 'Daily Loan', 8000.00, 106.00, 1, 8106.00, 8000.00, 0.00, 1, 1, 0, 0, 1, 1, '2024-01-10 10:00:00'),
(2, 16, 'LR/DL/02', 'DL/2', '14/02/2024', 'Daily Loan', 9704.11, 295.89, 1, 10000.00, 30000.00, 20295.89, 0, 1, 0, 0, 1, 1, '2024-02-14 10:00:00'),
(1, 17, 'LR/DL/01', 'DL/1', '31/01/2024', 'Daily Loan', 4509.59, 490.41, 1, 5000.00, 50000.00, 45490.41, 0, 1, 0, 0, 1, 1, '2024-01-31 10:00:00');
INSERT INTO L_LoanStationery (StationeryNo, StationeryDate, LoanNo, RegCode, CustomerCode, CustomerName, SchemeCode, SchemeName, StationeryCharge, Narration, AdvanceInterest, TotalInterest, CompanyId) VALUES
(5, '15/03/2024', 'LR/DL/04', 'DL/3', 'C004', 'Divya S Menon', 'DL', 'Daily Loan', 150.00, 'Loan stationery', 200.00, 350.00, 1);

INSERT INTO MF_Types (MFId, MF_No, MF_Code, MF_Name) VALUES (1, 1, 'MF1', 'Weekly Micro Finance');
INSERT INTO MF_Reg (MF_RegId, MF_RegCode, CustomerId, MFId) VALUES (1, 'MF/1', 1, 1), (2, 'MF/2', 2, 1);
INSERT INTO MF_Receipt (ReceiptNo, PaymentAmt, ReceiptDate, MF_RegId, MF_InstlmntNo, Companyid, FinYearId) VALUES
(1, 1250.00, '05/04/2024', 1, 1, 1, 1), (101, 1250.50, '12/04/2024', 2, 2, 1, 1);

INSERT INTO SB_SchemeInterestSlab (SchemeCode, FromDate, ToDate, Interest, CompanyId) VALUES
('SB1', '01/04/2023', '31/03/2024', 3.50, 1), ('SB1', '01/04/2024', NULL, 4.00, 1);
INSERT INTO SB_Reg (SB_RegNo, SB_RegDate, CustomerId, RegCode, SchemeCode, SchemeName, SB_Amt, SB_Status, CompanyId) VALUES
('SB/24/1', '01/01/2024', 1, 'SB/1', 'SB1', 'Savings Deposit', 10000.00, 0, 1);
INSERT INTO SB_Reg (SB_RegNo, SB_RegDate, CustomerId, RegCode, SchemeCode, SchemeName, SB_Amt, SB_Status, CompanyId) VALUES
('SB/24/2', '10/01/2024', 2, 'SB/2', 'SB1', 'Savings Deposit', 5000.00, 0, 1);
INSERT INTO SB_Deposit (DepositNo, DepositDate, SB_RegId, DepositAmt, BalAmt, CompanyId) VALUES (1, '01/02/2024', 1, 5000.00, 15000.00, 1);
INSERT INTO SB_Deposit (DepositNo, DepositDate, SB_RegId, DepositAmt, BalAmt, CompanyId) VALUES (2, '05/02/2024', 2, 3000.50, 8000.50, 1);
INSERT INTO SB_Withdraw (WithdrawNo, WithdrawDate, SB_RegId, Amount, Intrstfrom, Intrstto, IntrstAmt, WithDrawAmt, BalAmt, CompanyId) VALUES
('7', '01/04/2024', 1, 15000.00, '01/01/2024', '31/03/2024', 120.00, 2000.00, 13120.00, 1);

INSERT INTO FD_Reg (FD_RegNo, FD_RegDate, CustomerId, RegCode, SchemeCode, SchemeName, FD_Amt, CompanyId) VALUES
('FD/26/1', '01/04/2024', 3, 'FD/1', 'FD1', 'One Year Deposit', 50000.00, 1),
('FD/26/2', '10/04/2024', 4, 'FD/2', 'FD1', 'One Year Deposit', 100000.00, 1);
INSERT INTO FD_Withdraw (WithdrawNo, WithdrawDate, FD_RegId, Amount, Intrstfrom, Intrstto, IntrstAmt, WithDrawAmt, BalAmt, CompanyId) VALUES
('10', '10/07/2024', 2, 100000.00, '10/04/2024', '10/07/2024', 1750.00, 1750.00, 100000.00, 1);
INSERT INTO FD_ClosureReceipt (ReceiptNo, WithdrawNo, ReceiptDate, CustRegNo, RegCode, SchemeName, CustName, CustCode, Balance, CompanyId) VALUES
(5, '11', '01/10/2024', 'FD/26/1', 'FD/1', 'One Year Deposit', 'Chandran K Pillai', 'C003', 51250.00, 1);

INSERT INTO GL_Transaction (Type, ReceiptNo, LoanNo, RegCode, Customer, LoanDate, Weight, RateGrms, Given, Received, PaidPrincipal, InterestAmt, Insurance, Stationary, IntrstFrom, IntrstTo) VALUES
('Voucher', 1, 'GL/1', 'GL/1', 'Anil Kumar Nair', '05-01-2024', 20.000, 5000.00, 100000.00, 0.00, 0.00, 0.00, 100.00, 50.00, '', ''),
('Receipt', 2, 'GL/1', 'GL/1', 'Anil Kumar Nair', '05-03-2024', 0.000, 0.00, 0.00, 12000.00, 10000.00, 2000.00, 0.00, 0.00, '05-01-2024', '05-03-2024'),
('Voucher', 3, 'GL/2', 'GL/2', 'Beena Mary Joseph', '10-02-2024', 10.000, 5000.00, 50000.00, 0.00, 0.00, 0.00, 50.00, 50.00, '', '');

