/*
 * Writes the all-machines service report into an iText document that the caller has opened. A
 * centered title block comes first, then for each machine a name heading followed by up to
 * thirteen category sections read from the database. A section appears only when the machine has
 * service rows in that category, and each row becomes an entry of borderless two-column
 * label/value tables with separators between entries. The static count from PDFMethods is reset
 * for every machine and raised by the later sections, so its value after the call reflects the
 * last machine only. The database helper and the machine cursor are closed at the end.
 */
package com.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.util.Log;

import com.database.DatabaseHandler;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.InputStream;

import static com.model.OneMachineReport.addDeshLine;
import static com.model.OneMachineReport.addEmptyLine;
import static com.model.PDFMethods.count;

/**
 * Holds only the static method below; the fonts are static and shared by every call.
 */
public class AllMachineServiceReport {
	/**
	 * All fonts are Times Roman. normal is 12-point, used for values; smallBold is 12-point bold,
	 * used for labels; Heading_fouteen is 14-point bold, used for category headings; Heading is
	 * 16-point bold, used for machine names.
	 */
	private static Font normal = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);
	private static Font Heading = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
	private static Font Heading_fouteen = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD);
	private static Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
	/**
	 * MainTitle (22-point bold), blueFont (20-point blue) and subtitle (20-point) make up the
	 * three centered lines at the top of the report.
	 */
	private static Font MainTitle = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.BOLD);
	private static Font blueFont = new Font(Font.FontFamily.TIMES_ROMAN, 20, Font.NORMAL, BaseColor.BLUE);
	private static Font subtitle = new Font(Font.FontFamily.TIMES_ROMAN, 20, Font.NORMAL);
	
	/* All Info :->(Machine with Cate (date, data, info, problem & notes) */
	@SuppressLint("NewApi") public static void addInfoNumber(Document document,Context c,InputStream defaultimage) throws DocumentException {

		// The title block is written once, before the machine loop, so it appears even when the
		// database holds no machines.
		Paragraph h = new Paragraph("DralaVex App Report", MainTitle);
		h.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(h);
		
		// Html.fromHtml turns the anchor into styled text, and concatenating it with "" keeps only
		// the visible text. The PDF therefore gets the anchor's text in blue without a live link.
		Paragraph link = new Paragraph(""+Html.fromHtml("<a href='http://www.farmapp.example'> www.farmapp.example </a>"),blueFont);
		link.setAlignment(Paragraph.ALIGN_CENTER);
		 document.add(link);

		// Third centered line, naming the report variant in the 20-point subtitle font.
		Paragraph hh = new Paragraph("All Machine Service Report - All Info", subtitle);
		hh.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(hh);

		// The spacer built by addEmptyLine with 2 goes between the header block and the first
		// machine heading.
		Paragraph space1 = new Paragraph();
		addEmptyLine(space1, 2);
		document.add(space1);
		
		// One helper serves every query in the method and is closed after the loop, together with
		// the machine cursor.
		DatabaseHandler db = new DatabaseHandler(c);
		// Each machine row gives its id in column 0, passed to all thirteen service queries, and
		// its name in column 1, used only for the heading.
		Cursor cate_check = db.getAllMachineTable();
		// With no machines, nothing follows the header.
		if (cate_check.getCount() > 0) {
			// Machines are visited in the order the cursor returns them, and each produces one
			// block: heading, separator, the sections that have rows, then trailing space.
			if (cate_check.moveToFirst()) {
				do {
					// Reset at the start of each machine. The first three sections leave it alone,
					// and each of the ten later sections that has rows adds one. A machine with
					// rows in every category ends at 14, and one with rows only under Coolant and
					// Fuel ends at 6.
					count = 4;
					// Logs the id and name of the machine about to be written; the report itself
					// does not depend on this output.
					Log.d("befour",cate_check.getString(0) + "/" + cate_check.getString(1));
					// Left-aligned 16-point bold heading; a machine named Tractor gives "Machine :
					// Tractor".
					Paragraph machinename = new Paragraph("Machine : "+ cate_check.getString(1), Heading);
					machinename.setAlignment(Paragraph.ALIGN_LEFT);
					document.add(machinename);

					// The paragraph from addDeshLine with 1 goes directly under the machine
					// heading, before the first section.
					Paragraph space = new Paragraph();
					addDeshLine(space, 1);
					document.add(space);
					
					// Engine Filter---
					Cursor cate_check1 = db.getServiceValue2(cate_check.getString(0),"Engine Oil/Filter");
					// Rows for this machine under the query text "Engine Oil/Filter". The count is
					// printed to standard output and then decides below whether the section is
					// written at all.
					System.out.println("+++cate_check1++"+ cate_check1.getCount());
					// No rows means no heading and no entries. A machine with no service history
					// at all shows only its name, its separator and the trailing space.
					if (cate_check1.getCount() > 0) {
						// The heading reads "Engine Filter" although the query text is "Engine
						// Oil/Filter". Rows are selected by the query string alone, so the label
						// can change without affecting which rows appear.
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("Engine Filter",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);

						// Each row becomes one entry. Fields are tested one by one, so an entry
						// lists only the fields that hold text, always in the same order.
						if (cate_check1.moveToFirst()) {
							do {

								// The service date sits in column 5. A null or empty value omits
								// the whole line, label included.
								if (cate_check1.getString(5) != null && !cate_check1.getString(5).equalsIgnoreCase("")) {
									// Each field gets its own two-column table, with the bold
									// label on the left and the value on the right. Both cells
									// have their borders cleared so the report shows no grid
									// lines.
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check1.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								// Only this section also drops an odometer of "0". A row holding 0
								// shows no odometer line here, while the same value in any later
								// section prints as "Odometer Reading : 0". Column 4 holds the
								// reading.
								if (cate_check1.getString(4) != null && !cate_check1.getString(4).equalsIgnoreCase("")&& !cate_check1.getString(4).equalsIgnoreCase("0")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check1.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								// The primary part number comes from column 7. Here each border is
								// cleared just before its cell is added, which gives the same
								// borderless table as clearing both first.
								if (cate_check1.getString(7) != null && !cate_check1.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check1.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								// The secondary part number comes from column 8 and follows the
								// primary one. With only a secondary number stored, the entry
								// shows that line without a primary line above it.
								if (cate_check1.getString(8) != null && !cate_check1.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check1.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								// A spacer always follows the part-number group, even when every
								// field above was empty. A row with only notes therefore still
								// shows space before its notes line.
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									// Notes come from column 10 and are printed before the brand
									// in column 9, the reverse of the column order; every section
									// keeps this order.
									if (cate_check1.getString(10) != null && !cate_check1.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check1.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									// Brand comes from column 9. Like every field, text made only
									// of spaces still prints, because only null and empty are
									// tested.
									if (cate_check1.getString(9) != null && !cate_check1.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check1.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// Separators go between entries. With three rows, the first
									// two end in a dashed line and the third in a spacer. A single
									// row is also the last row, so it gets only the spacer.
									if(cate_check1.getCount() > 1 && !cate_check1.isLast())
									 {
										 // One borderless full-width cell holding dashes; cells
										 // added as plain strings take the default cell's cleared
										 // border.
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 // The spacer after the final entry separates this section
										 // from the next category heading, or from the machine's
										 // trailing space.
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
								
							} while (cate_check1.moveToNext());
						}
					}
						
						// ---------------------  Air Filter ------------------------------------------
						Cursor cate_check12 = db.getServiceValue2(cate_check.getString(0),"Air Filter");
						// Second section, queried with the literal "Air Filter" and the same
						// machine id taken from column 0 of the current machine row.
						System.out.println("+++cate_check1++"+ cate_check12.getCount());
						// Air Filter leaves count unchanged; only its heading and entries are
						// written.
						if (cate_check12.getCount() > 0) {
							Paragraph ServiceHeading13 = new Paragraph();
							ServiceHeading13.add(new Paragraph("Air Filter",Heading_fouteen));
							ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
							document.add(ServiceHeading13);

							if (cate_check12.moveToFirst()) {
								do {
									// Same column reads as the engine section, in the same order:
									// 5 date, 4 odometer, 7 and 8 part numbers, then 10 notes and
									// 9 brand.
									if (cate_check12.getString(5) != null && !cate_check12.getString(5).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check12.getString(5), normal));

										v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
										v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);
										document.add(v_Other);
									}
									// From here on, an odometer of "0" is printed, since only null
									// and empty are skipped. A row holding 0 shows "Odometer
									// Reading : 0".
									if (cate_check12.getString(4) != null && !cate_check12.getString(4).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check12.getString(4), normal));

										v_Other_cell3.setBorder(Rectangle.NO_BORDER);
										v_Other_cell4.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell3);
										v_Other.addCell(v_Other_cell4);
										document.add(v_Other);
									}
									if (cate_check12.getString(7) != null && !cate_check12.getString(7).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check12.getString(7), normal));

										v_Other_cell9.setBorder(Rectangle.NO_BORDER);
										v_Other.addCell(v_Other_cell9);

										v_Other_cell10.setBorder(Rectangle.NO_BORDER);
										v_Other.addCell(v_Other_cell10);
										document.add(v_Other);
									}
									if (cate_check12.getString(8) != null && !cate_check12.getString(8).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check12.getString(8), normal));

										v_Other_cell11.setBorder(Rectangle.NO_BORDER);
										v_Other.addCell(v_Other_cell11);

										v_Other_cell12.setBorder(Rectangle.NO_BORDER);
										v_Other.addCell(v_Other_cell12);
										document.add(v_Other);
									}
									
									// As in every section, this spacer splits the date, odometer
									// and part lines from the notes and brand lines of the same
									// entry.
									Paragraph space_service = new Paragraph();
									addEmptyLine(space_service, 1);
									document.add(space_service);
									
									 
										if (cate_check12.getString(10) != null && !cate_check12.getString(10).equalsIgnoreCase("")) {
											PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
											PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
											PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check12.getString(10), normal));

											v_Other_cell15.setBorder(Rectangle.NO_BORDER);
											v_Other_cell16.setBorder(Rectangle.NO_BORDER);

											v_Other.addCell(v_Other_cell15);
											v_Other.addCell(v_Other_cell16);
											document.add(v_Other);
										}
										if (cate_check12.getString(9) != null && !cate_check12.getString(9).equalsIgnoreCase("")) {
											PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
											PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
											PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check12.getString(9), normal));

											v_Other_cell13.setBorder(Rectangle.NO_BORDER);
											v_Other_cell14.setBorder(Rectangle.NO_BORDER);

											v_Other.addCell(v_Other_cell13);
											v_Other.addCell(v_Other_cell14);
											document.add(v_Other);
										}
										
										// Dashes after every Air Filter entry but the last. Two
										// rows give one dashed line and one closing spacer.
										if(cate_check12.getCount() > 1 && !cate_check12.isLast())
										 {
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
													line.addCell("----------------------------------------------------------------------");
										      document.add(line);
										 }else{
											 Paragraph space_service1 = new Paragraph();
												addEmptyLine(space_service1, 1);
												document.add(space_service1); 
										 }
									
								} while (cate_check12.moveToNext());
							}
						}
					
					
					// ------------------------- Trans Oil ---------------------------------------------------------------------------------
					// Transmission Filter---
					Cursor cate_check11 = db.getServiceValue2(cate_check.getString(0),"Transmission Oil/Filter");
					// Third section, queried as "Transmission Oil/Filter"; like the two before it,
					// it does not touch count.
					System.out.println("+++cate_check1++"+ cate_check11.getCount());
					if (cate_check11.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						// The only category heading that ends in " :", printed as "Transmission
						// Oil/Filter :".
						ServiceHeading13.add(new Paragraph("Transmission Oil/Filter :",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);

						if (cate_check11.moveToFirst()) {
							do {

								if (cate_check11.getString(5) != null && !cate_check11.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check11.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								if (cate_check11.getString(4) != null && !cate_check11.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									// Labelled "Last Odometer Reading" here and under Tires; every
									// other section uses "Odometer Reading" for the same column 4.
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Last Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check11.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								if (cate_check11.getString(7) != null && !cate_check11.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check11.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check11.getString(8) != null && !cate_check11.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check11.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								// The spacer is added even for an entry whose only value is a
								// date, so such an entry still occupies two blocks of space before
								// its separator.
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									if (cate_check11.getString(10) != null && !cate_check11.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check11.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check11.getString(9) != null && !cate_check11.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check11.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// Same separator rule: a Transmission section with one row
									// ends in a spacer only.
									if(cate_check11.getCount() > 1 && !cate_check11.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
								
							} while (cate_check11.moveToNext());
						}
					}
					
					
					// --------------------------------------- Coolant Start ----------------------------------------------------------------------
					
					Cursor cate_check13 = db.getServiceValue2(cate_check.getString(0),"Coolant");
					// Coolant is the first section whose rows raise count.
					System.out.println("+++cate_check1++"+ cate_check13.getCount());
					if (cate_check13.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("Coolant",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);
						// Raised once per section, not once per row. With Coolant rows present,
						// count goes from 4 to 5 whether there is one entry or ten.
						count++;

						if (cate_check13.moveToFirst()) {
							do {

								// Every entry opens with its service date when one is stored, so
								// entries read in the same order in all sections.
								if (cate_check13.getString(5) != null && !cate_check13.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check13.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								// A Coolant row with odometer 1500 and no other fields gives one
								// line, "Odometer Reading : 1500", followed by the spacer and its
								// separator.
								if (cate_check13.getString(4) != null && !cate_check13.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check13.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								if (cate_check13.getString(7) != null && !cate_check13.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check13.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check13.getString(8) != null && !cate_check13.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check13.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									// Notes are printed in full in the right cell; a long note
									// wraps inside that cell rather than widening the table.
									if (cate_check13.getString(10) != null && !cate_check13.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check13.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check13.getString(9) != null && !cate_check13.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check13.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// Coolant entries are separated by the same dashed line; the
									// last one closes with a spacer.
									if(cate_check13.getCount() > 1 && !cate_check13.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
								
							} while (cate_check13.moveToNext());
						}
					}
					
					
					// ------------------------------------- Wiper Blades ----------------------------------------
					Cursor cate_check14 = db.getServiceValue2(cate_check.getString(0),"Wiper Blades");
					// Wiper Blades rows for the same machine; the section is written only when the
					// query returns at least one row.
					System.out.println("+++cate_check1++"+ cate_check14.getCount());
					if (cate_check14.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("Wiper Blades",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);
						// Second counted section. count is 6 when Coolant also had rows, and 5
						// when Wiper Blades is the first counted section with rows.
						count++;

						if (cate_check14.moveToFirst()) {
							do {

								if (cate_check14.getString(5) != null && !cate_check14.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check14.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								// An empty odometer leaves the line out; a Wiper Blades row
								// holding "0" still prints it.
								if (cate_check14.getString(4) != null && !cate_check14.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check14.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								if (cate_check14.getString(7) != null && !cate_check14.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check14.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check14.getString(8) != null && !cate_check14.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check14.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									// Notes then brand, as in the sections above; a row with only
									// a brand gives the spacer line followed by the brand line.
									if (cate_check14.getString(10) != null && !cate_check14.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check14.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check14.getString(9) != null && !cate_check14.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check14.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// Four Wiper Blades rows give three dashed lines and one
									// closing spacer.
									if(cate_check14.getCount() > 1 && !cate_check14.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
								
							} while (cate_check14.moveToNext());
						}
					}
					
					
					// ------------------------------ Wiper End -------------------------------------
					// ----------------------------- Fuel filter Start -------------------------------------
					
					Cursor cate_check15 = db.getServiceValue2(cate_check.getString(0),"Fuel Filter");
					// "Fuel Filter" is a different query string from the later "Fuel", and the two
					// give separate sections.
					System.out.println("+++cate_check1++"+ cate_check15.getCount());
					if (cate_check15.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("Fuel Filter",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);
						// Third counted section: count reaches 7 when Coolant and Wiper Blades
						// also had rows.
						count++;

						if (cate_check15.moveToFirst()) {
							do {

								if (cate_check15.getString(5) != null && !cate_check15.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check15.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								// Odometer text is copied as stored, without formatting; "12,000"
								// and "12000" print exactly as written.
								if (cate_check15.getString(4) != null && !cate_check15.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check15.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								// A Fuel Filter row with part numbers in both columns 7 and 8
								// gives a primary line and then a secondary line.
								if (cate_check15.getString(7) != null && !cate_check15.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check15.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check15.getString(8) != null && !cate_check15.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check15.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									if (cate_check15.getString(10) != null && !cate_check15.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check15.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check15.getString(9) != null && !cate_check15.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check15.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// Dashed line only while more rows follow; the final Fuel
									// Filter entry closes with a spacer.
									if(cate_check15.getCount() > 1 && !cate_check15.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
								
							} while (cate_check15.moveToNext());
						}
					}
					
					// --------------- Fuel Filter End -----------------------------------------------------------------------------------------
					// ------------------------------------ DEF (Diesel Exhaust Fluid) Filter Start ----------------------------------------------------------
					
					Cursor cate_check16 = db.getServiceValue2(cate_check.getString(0),"DEF Filter");
					// DEF Filter rows for this machine, queried with the text "DEF Filter"; the
					// heading uses the same words.
					System.out.println("+++cate_check1++"+ cate_check16.getCount());
					if (cate_check16.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("DEF Filter",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);
						// Fourth counted section: count reaches 8 when all three earlier counted
						// sections had rows.
						count++;

						if (cate_check16.moveToFirst()) {
							do {

								// A DEF Filter row with only a date yields one "Service Date"
								// line, the spacer and then its separator.
								if (cate_check16.getString(5) != null && !cate_check16.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check16.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								if (cate_check16.getString(4) != null && !cate_check16.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check16.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								if (cate_check16.getString(7) != null && !cate_check16.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check16.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check16.getString(8) != null && !cate_check16.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check16.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									// Notes from column 10 print whenever they hold any text,
									// whatever the other fields contain.
									if (cate_check16.getString(10) != null && !cate_check16.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check16.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check16.getString(9) != null && !cate_check16.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check16.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// The dashed line goes under each DEF Filter entry that has a
									// successor, and the spacer under the last.
									if(cate_check16.getCount() > 1 && !cate_check16.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
								
							} while (cate_check16.moveToNext());
						}
					}
					
					// ---------------------------------------------- DEF Filter end ->  ---------------------------------------------------------------------
					// --------------------------------------------   Cab filter  --->  ---------------------------------------------------------------------
					
					Cursor cate_check17 = db.getServiceValue2(cate_check.getString(0),"Cab Filter");
					// Cab Filter section for the same machine; the steps match the sections above.
					System.out.println("+++cate_check1++"+ cate_check17.getCount());
					if (cate_check17.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("Cab Filter",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);
						// Fifth counted section: count reaches 9 when every earlier counted
						// section had rows.
						count++;

						if (cate_check17.moveToFirst()) {
							do {

								if (cate_check17.getString(5) != null && !cate_check17.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check17.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								// Odometer column 4 is tested only for null and empty here, unlike
								// the first section.
								if (cate_check17.getString(4) != null && !cate_check17.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check17.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								if (cate_check17.getString(7) != null && !cate_check17.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check17.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check17.getString(8) != null && !cate_check17.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check17.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									// Notes before brand again. A Cab Filter row with both shows
									// "Notes :" first and "Brand :" second.
									if (cate_check17.getString(10) != null && !cate_check17.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check17.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check17.getString(9) != null && !cate_check17.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check17.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// Two Cab Filter rows give one dashed line between them and a
									// spacer after the second.
									if(cate_check17.getCount() > 1 && !cate_check17.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
				
							} while (cate_check17.moveToNext());
						}
					}
					// -----------------------------   Cab filter end -------------------------------------------------------------------------------------------------------------------------------------
					// ------------------------------ Tires -----------------------------------------------------------------------------------------------------------------------------------------------

					Cursor cate_check19 = db.getServiceValue2(cate_check.getString(0),"Tires");
					// Tires rows for the machine. The section sits after Cab Filter and before
					// Differential Oil, the fixed order of the thirteen queries.
					System.out.println("+++cate_check1++"+ cate_check19.getCount());
					if (cate_check19.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("Tires",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);
						// Sixth counted section: count reaches 10 when every earlier counted
						// section had rows.
						count++;

						if (cate_check19.moveToFirst()) {
							do {

								if (cate_check19.getString(5) != null && !cate_check19.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check19.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								if (cate_check19.getString(4) != null && !cate_check19.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									// Tires shares the "Last Odometer Reading" label with the
									// transmission section.
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Last Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check19.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								if (cate_check19.getString(7) != null && !cate_check19.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check19.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check19.getString(8) != null && !cate_check19.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check19.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								// The spacer also separates a Tires entry's part numbers from its
								// notes and brand.
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									if (cate_check19.getString(10) != null && !cate_check19.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check19.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check19.getString(9) != null && !cate_check19.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check19.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// Tires entries follow the same dashed-line rule as the
									// sections above.
									if(cate_check19.getCount() > 1 && !cate_check19.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
								
							} while (cate_check19.moveToNext());
						}
					}
					// ----------------------------------------------   Tires --- END  -------------------------------------------------------------------------
					
					
					// ----------------------------------------------- Differential Oil Start -----------------------------------------------------------------
					
					Cursor cate_check20 = db.getServiceValue2(cate_check.getString(0),"Differential Oil");
					// Differential Oil rows for the machine, queried with that exact text.
					System.out.println("+++cate_check1++"+ cate_check20.getCount());
					if (cate_check20.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("Differential Oil",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);
						// Seventh counted section: count reaches 11 when every earlier counted
						// section had rows.
						count++;

						if (cate_check20.moveToFirst()) {
							do {

								if (cate_check20.getString(5) != null && !cate_check20.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check20.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								// A Differential Oil row with odometer "0" prints "Odometer
								// Reading : 0", since only the first section filters zero.
								if (cate_check20.getString(4) != null && !cate_check20.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check20.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								if (cate_check20.getString(7) != null && !cate_check20.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check20.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check20.getString(8) != null && !cate_check20.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check20.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									// A row with notes but no brand shows the notes line only.
									if (cate_check20.getString(10) != null && !cate_check20.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check20.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check20.getString(9) != null && !cate_check20.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check20.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// One row gives no dashed line at all, only the closing
									// spacer.
									if(cate_check20.getCount() > 1 && !cate_check20.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
							} while (cate_check20.moveToNext());
						}
					}
					
					// ------------------------------ Differential Oil End -------------------------------------------------------------------------
					// ------------------------------Transfercase Oil Start -------------------------------------------------------------------------------
					Cursor cate_check21 = db.getServiceValue2(cate_check.getString(0),"Transfercase Oil");
					// Transfercase Oil rows for the machine; the heading text is the same as the
					// query text.
					System.out.println("+++cate_check1++"+ cate_check21.getCount());
					if (cate_check21.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("Transfercase Oil",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);
						// Eighth counted section: count reaches 12 when every earlier counted
						// section had rows.
						count++;

						if (cate_check21.moveToFirst()) {
							do {

								if (cate_check21.getString(5) != null && !cate_check21.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check21.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								// Same odometer label as most sections; only the transmission and
								// Tires sections say "Last".
								if (cate_check21.getString(4) != null && !cate_check21.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check21.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								if (cate_check21.getString(7) != null && !cate_check21.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check21.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check21.getString(8) != null && !cate_check21.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check21.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									// Notes, then brand, for each Transfercase Oil entry that
									// holds them.
									if (cate_check21.getString(10) != null && !cate_check21.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check21.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check21.getString(9) != null && !cate_check21.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check21.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// Dashed lines between Transfercase Oil entries and a spacer
									// after the last.
									if(cate_check21.getCount() > 1 && !cate_check21.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
								
							} while (cate_check21.moveToNext());
						}
					}

					// -------------------------------- Transfercase Oil end --------------------------------------------------------------------------------------------------------
					// --------------- Grease --> Start ---------------------------------------
					
					Cursor cate_check22 = db.getServiceValue2(cate_check.getString(0),"Grease");
					// Grease rows for the machine; like every section, the heading appears only
					// with at least one row.
					System.out.println("+++cate_check1++"+ cate_check22.getCount());
					if (cate_check22.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("Grease",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);
						// Ninth counted section: count reaches 13 when every earlier counted
						// section had rows.
						count++;

						if (cate_check22.moveToFirst()) {
							do {

								if (cate_check22.getString(5) != null && !cate_check22.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check22.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								// An empty odometer is common for a row that only has a date and
								// brand; the line is simply left out.
								if (cate_check22.getString(4) != null && !cate_check22.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check22.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								if (cate_check22.getString(7) != null && !cate_check22.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check22.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check22.getString(8) != null && !cate_check22.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check22.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									// A Grease row with a note "front axle" prints "Notes : front
									// axle" in the two-column layout.
									if (cate_check22.getString(10) != null && !cate_check22.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check22.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check22.getString(9) != null && !cate_check22.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check22.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									// With five Grease rows, dashes follow rows one to four and a
									// spacer follows the fifth.
									if(cate_check22.getCount() > 1 && !cate_check22.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
								
							} while (cate_check22.moveToNext());
						}
					}
					
					
					// ----------------------------------------- Greese end ----------------------------------------------------------------------------------------------------------------------
					// -------------------------------------- Fuel Start --------------------------------------------------------------------------------------------------------------------
					
					Cursor cate_check23 = db.getServiceValue2(cate_check.getString(0),"Fuel");
					// Thirteenth and final section, queried with the plain text "Fuel", separate
					// from "Fuel Filter".
					System.out.println("+++cate_check1++"+ cate_check23.getCount());
					if (cate_check23.getCount() > 0) {
						Paragraph ServiceHeading13 = new Paragraph();
						ServiceHeading13.add(new Paragraph("Fuel",Heading_fouteen));
						ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
						document.add(ServiceHeading13);
						// Tenth counted section: count reaches its highest possible value, 14,
						// when all ten counted sections had rows.
						count++;

						if (cate_check23.moveToFirst()) {
							do {

								if (cate_check23.getString(5) != null && !cate_check23.getString(5).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Service Date :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(cate_check23.getString(5), normal));

									v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);
									document.add(v_Other);
								}
								// Fuel entries print the odometer under the plain "Odometer
								// Reading" label, zero included.
								if (cate_check23.getString(4) != null && !cate_check23.getString(4).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell3 = new PdfPCell(new Phrase("Odometer Reading :", smallBold));
									PdfPCell v_Other_cell4 = new PdfPCell(new Phrase(cate_check23.getString(4), normal));

									v_Other_cell3.setBorder(Rectangle.NO_BORDER);
									v_Other_cell4.setBorder(Rectangle.NO_BORDER);

									v_Other.addCell(v_Other_cell3);
									v_Other.addCell(v_Other_cell4);
									document.add(v_Other);
								}
								if (cate_check23.getString(7) != null && !cate_check23.getString(7).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell9 = new PdfPCell(new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cell10 = new PdfPCell(new Phrase(cate_check23.getString(7), normal));

									v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell9);

									v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell10);
									document.add(v_Other);
								}
								if (cate_check23.getString(8) != null && !cate_check23.getString(8).equalsIgnoreCase("")) {
									PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
									PdfPCell v_Other_cell11 = new PdfPCell(new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cell12 = new PdfPCell(new Phrase(cate_check23.getString(8), normal));

									v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell11);

									v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									v_Other.addCell(v_Other_cell12);
									document.add(v_Other);
								}
								
								
								Paragraph space_service = new Paragraph();
								addEmptyLine(space_service, 1);
								document.add(space_service);
								
								
									if (cate_check23.getString(10) != null && !cate_check23.getString(10).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell15 = new PdfPCell(new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cell16 = new PdfPCell(new Phrase(cate_check23.getString(10), normal));

										v_Other_cell15.setBorder(Rectangle.NO_BORDER);
										v_Other_cell16.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell15);
										v_Other.addCell(v_Other_cell16);
										document.add(v_Other);
									}
									if (cate_check23.getString(9) != null && !cate_check23.getString(9).equalsIgnoreCase("")) {
										PdfPTable v_Other = new PdfPTable(2); // 1st,2nd
										PdfPCell v_Other_cell13 = new PdfPCell(new Phrase("Brand :", smallBold));
										PdfPCell v_Other_cell14 = new PdfPCell(new Phrase(cate_check23.getString(9), normal));

										v_Other_cell13.setBorder(Rectangle.NO_BORDER);
										v_Other_cell14.setBorder(Rectangle.NO_BORDER);

										v_Other.addCell(v_Other_cell13);
										v_Other.addCell(v_Other_cell14);
										document.add(v_Other);
									}
									
									
									// The last Fuel entry closes with a spacer, and the machine's
									// trailing space follows right after it.
									if(cate_check23.getCount() > 1 && !cate_check23.isLast())
									 {
										 PdfPTable line = new PdfPTable(1);
										 line.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
												line.addCell("----------------------------------------------------------------------");
									      document.add(line);
									 }else{
										 Paragraph space_service1 = new Paragraph();
											addEmptyLine(space_service1, 1);
											document.add(space_service1); 
									 }
								
								
							} while (cate_check23.moveToNext());
						}
					}
					
					// After all thirteen sections, this spacer paragraph ends the machine block;
					// it is written even when the machine had no service rows.
					Paragraph space_row = new Paragraph();
					addEmptyLine(space_row, 1);
					document.add(space_row);
				
					// The same spacer paragraph is written a second time, widening the gap before
					// the next machine heading.
					document.add(space_row);
					
				} while (cate_check.moveToNext());
			}
		}
		// The machine cursor is closed only after the loop has used it for every machine.
		cate_check.close();
		// The helper is closed once the report body is complete; the next call opens a new one.
		db.close();
	}
}
