/*
 * Builds a PDF health report for one patient with iText and writes it to a given file. The public
 * method write binds an iText Document to a PdfWriter on the file. It then builds three centred
 * heading paragraphs and a patient-name paragraph, and appends one table to that paragraph for
 * each health category whose static list on ReportJsonParsing is non-empty, in a fixed order from
 * weight through adult vaccines. Every cell comes from the private helper insertCell. The static
 * lists are shared state read here and must be filled before write runs; closing the document
 * finishes the file.
 */
package pdfgenerator;

import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stateless apart from its fields, so one instance can produce several reports in turn, but every
 * call reads the same static lists on ReportJsonParsing and therefore reflects whatever those
 * lists hold at that moment.
 */
public class FileOperations {
    int count = 0;

    /**
     * Produces the report in file and returns true once the document is closed, or false when an
     * IOException (file creation or opening the stream) or a DocumentException (binding the writer
     * or adding content) is caught. Runtime exceptions, such as a null list or a null cell text,
     * are not caught and reach the caller. The name argument is printed after the label "Patient
     * Name :- "; a null name is rendered as the text "null" by string concatenation.
     */
    public Boolean write(String fname, String fcontent, File file, String name) {
        Document document = new Document();
        try {

            // Four fonts are shared by every table: bold 12 for titles and headers, plain 12 for
            // data and spacer rows, and 18 and 20 for the subtitle and main heading.
            Font bfBold12 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, new BaseColor(0, 0, 0));
            Font bf12 = new Font(Font.FontFamily.TIMES_ROMAN, 12);

            Font bf18 = new Font(Font.FontFamily.TIMES_ROMAN, 18);

            Font bf20 = new Font(Font.FontFamily.TIMES_ROMAN, 20);

            // createNewFile only runs when the file is missing; in either case the
            // FileOutputStream below opens the path for writing and replaces any earlier content.
            if (!file.exists()) {
                file.createNewFile();
            }
            // The writer must be attached before open so that it receives everything the document
            // emits; the stream it wraps is closed when the document is closed.
            PdfWriter.getInstance(document, new FileOutputStream(file.getAbsoluteFile()));

            // Content can be added only after open, so every document.add further down depends on
            // this call happening first.
            document.open();

            // The three heading paragraphs are built here but added only at the end, right before
            // the patient paragraph, so they appear above it in the order main heading, subtitle,
            // description.
            Paragraph paragraph3 = new Paragraph("E- Health Care Tracker", bf20);
            paragraph3.setAlignment(Paragraph.ALIGN_CENTER);

            Paragraph paragraph1 = new Paragraph("Printable Spreadsheet", bf18);
            paragraph1.setAlignment(Paragraph.ALIGN_CENTER);
            Paragraph paragraph2 = new Paragraph("Doctor, Emergency and Insurance Patient Health care information", bfBold12);
            paragraph2.setAlignment(Paragraph.ALIGN_CENTER);

            // This paragraph is the container for the whole body: each non-empty section below
            // adds its table to it, so all tables follow the patient name in the order the if
            // blocks run.
            Paragraph paragraph = new Paragraph("Patient Name :- " + name, bfBold12);
            paragraph.setAlignment(Paragraph.ALIGN_CENTER);

            // Each section follows the same layout: a full-width blank spacer row, a full-width
            // bold title row, one bold header cell per column, one row per record, and a closing
            // spacer row. With 4 columns and 2 weight records that is 6 rows: spacer, title,
            // header, record, record, spacer. A section whose list is empty is skipped entirely,
            // so no title or header appears for it.
            if (ReportJsonParsing.weight_arr_feed.size() > 0) {
                PdfPTable table4 = new PdfPTable(4);
                // Every table spans 90 percent of the available width, which keeps all sections
                // the same width regardless of column count.
                table4.setWidthPercentage(90);
                // A colspan equal to the column count (4 here) makes this cell fill a whole row,
                // and its empty text triggers the minimum height in insertCell so the gap stays
                // visible.
                insertCell(table4, "", Element.ALIGN_CENTER, 4, bf12, 5);
                insertCell(table4, "WEIGHT MANAGEMENT", Element.ALIGN_CENTER, 4, bfBold12, 5);
                insertCell(table4, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "Weight(LB)", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "Height(FT)", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "BMI", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Each pass adds exactly four cells, one per column, so each record fills one row
                // and the next record starts on a fresh row.
                for (int i = 0; i < ReportJsonParsing.weight_arr_feed.size(); i++) {
                    insertCell(table4, ReportJsonParsing.weight_arr_feed.get(i).date_time_weight, Element.ALIGN_CENTER, 1, bf12, 5);
                    // Weight and its unit are joined with a space, for example weight 150 and unit
                    // lbs give the cell text "150 lbs".
                    insertCell(table4, ReportJsonParsing.weight_arr_feed.get(i).weight + " " + ReportJsonParsing.weight_arr_feed.get(i).weight_unit, Element.ALIGN_CENTER, 1, bf12, 5);
                    // The appended "  FT " ends with a space that insertCell trims, so height 5.8
                    // becomes "5.8  FT" with the two inner spaces kept.
                    insertCell(table4, ReportJsonParsing.weight_arr_feed.get(i).height+"  FT ", Element.ALIGN_CENTER, 1, bf12, 5);
                    // BMI is shown with a percent sign appended, so 22.4 becomes "22.4%".
                    insertCell(table4, ReportJsonParsing.weight_arr_feed.get(i).bmi+"%", Element.ALIGN_CENTER, 1, bf12, 5);
                }
                // The closing spacer here uses padding 4, slightly tighter than the padding 5 used
                // by the other sections' closing rows.
                insertCell(table4, "", Element.ALIGN_CENTER, 4, bf12, 4);
                // Keeping the table together asks iText to move the whole table to the next page
                // rather than split it, when it fits on one page.
                table4.setKeepTogether(true);
                paragraph.add(table4);
            }
            // Blood pressure rows show date, systolic, distolic and heart rate values exactly as
            // stored, with no unit text added to the cells.
            if (ReportJsonParsing.blood_arr_feed.size() > 0) {
                PdfPTable table4 = new PdfPTable(4);
                table4.setWidthPercentage(90);
                insertCell(table4, "", Element.ALIGN_CENTER, 4, bf12, 5);
                insertCell(table4, "BLOOD PRESSURE MANAGEMENT", Element.ALIGN_CENTER, 4, bfBold12, 5);
                insertCell(table4, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "Systolic(mmhg)", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "Distolic(mmhg)", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "Heart Rate", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Four cells per record match the four columns, so each reading occupies exactly
                // one row.
                for (int i = 0; i < ReportJsonParsing.blood_arr_feed.size(); i++) {
                    insertCell(table4, ReportJsonParsing.blood_arr_feed.get(i).date_time_bloodpressure, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table4, ReportJsonParsing.blood_arr_feed.get(i).systolic, Element.ALIGN_CENTER, 1, bf12, 5);

                    insertCell(table4, ReportJsonParsing.blood_arr_feed.get(i).distolic, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table4, ReportJsonParsing.blood_arr_feed.get(i).heart_rate, Element.ALIGN_CENTER, 1, bf12, 5);
                }
                insertCell(table4, "", Element.ALIGN_CENTER, 4, bf12, 5);
                table4.setKeepTogether(true);
                paragraph.add(table4);
            }
            // Glucose rows carry date, glucose, HB A1c and a free-text note, each placed in the
            // cell as stored after trimming.
            if (ReportJsonParsing.glucose_arr_feed.size() > 0) {
                PdfPTable table4 = new PdfPTable(4);
                table4.setWidthPercentage(90);
                insertCell(table4, "", Element.ALIGN_CENTER, 4, bf12, 5);
                insertCell(table4, "GLUCOSE MANAGEMENT", Element.ALIGN_CENTER, 4, bfBold12, 5);

                insertCell(table4, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "Glucose", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "HB A1c", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "Notes", Element.ALIGN_CENTER, 1, bfBold12, 5);
                for (int i = 0; i < ReportJsonParsing.glucose_arr_feed.size(); i++) {
                    insertCell(table4, ReportJsonParsing.glucose_arr_feed.get(i).date_time_glucose, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table4, ReportJsonParsing.glucose_arr_feed.get(i).glucose, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table4, ReportJsonParsing.glucose_arr_feed.get(i).hb, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table4, ReportJsonParsing.glucose_arr_feed.get(i).glucose_note, Element.ALIGN_CENTER, 1, bf12, 5);

                }
                insertCell(table4, "", Element.ALIGN_CENTER, 4, bf12, 5);
                table4.setKeepTogether(true);
                paragraph.add(table4);
            }
            // Vision rows list date, result, provider and note in four columns, built the same way
            // as the glucose section.
            if (ReportJsonParsing.visionlist_arr_feed.size() > 0) {
                PdfPTable table4 = new PdfPTable(4);
                table4.setWidthPercentage(90);
                insertCell(table4, "", Element.ALIGN_CENTER, 4, bf12, 5);
                insertCell(table4, "VISION SCREENING", Element.ALIGN_CENTER, 4, bfBold12, 5);
                insertCell(table4, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "Vision", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "Vision Provider", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table4, "Notes", Element.ALIGN_CENTER, 1, bfBold12, 5);
                for (int i = 0; i < ReportJsonParsing.visionlist_arr_feed.size(); i++) {
                    insertCell(table4, ReportJsonParsing.visionlist_arr_feed.get(i).date_time_vision, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table4, ReportJsonParsing.visionlist_arr_feed.get(i).vision, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table4, ReportJsonParsing.visionlist_arr_feed.get(i).vision_provider, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table4, ReportJsonParsing.visionlist_arr_feed.get(i).vision_note, Element.ALIGN_CENTER, 1, bf12, 5);
                }
                insertCell(table4, "", Element.ALIGN_CENTER, 4, bf12, 5);
                table4.setKeepTogether(true);
                paragraph.add(table4);
            }
            // Three-column section; apart from its opening spacer, which uses padding 5, every
            // cell in this table uses padding 3, so these rows are more compact than those in
            // other sections.
            if (ReportJsonParsing.colorectal_arr_feed.size() > 0) {
                PdfPTable table3 = new PdfPTable(3);
                table3.setWidthPercentage(90);
                insertCell(table3, "", Element.ALIGN_CENTER, 3, bf12, 5);
                insertCell(table3, "COLORECTAL SCREENING", Element.ALIGN_CENTER, 3, bfBold12, 3);
                insertCell(table3, "Date", Element.ALIGN_CENTER, 1, bfBold12, 3);
                insertCell(table3, "Occult Blood Testing", Element.ALIGN_CENTER, 1, bfBold12, 3);
                insertCell(table3, "Hemogard", Element.ALIGN_CENTER, 1, bfBold12, 3);
                // Three cells per record, one per column, keep each screening on its own row.
                for (int i = 0; i < ReportJsonParsing.colorectal_arr_feed.size(); i++) {
                    insertCell(table3, ReportJsonParsing.colorectal_arr_feed.get(i).date_time_colorectal, Element.ALIGN_CENTER, 1, bf12, 3);
                    insertCell(table3, ReportJsonParsing.colorectal_arr_feed.get(i).blood_testing_result, Element.ALIGN_CENTER, 1, bf12, 3);
                    insertCell(table3, ReportJsonParsing.colorectal_arr_feed.get(i).hemogard_result, Element.ALIGN_CENTER, 1, bf12, 3);
                }
                insertCell(table3, "", Element.ALIGN_CENTER, 3, bf12, 3);
                table3.setKeepTogether(true);
                paragraph.add(table3);
            }
            if (ReportJsonParsing.memmogram_arr_feed.size() > 0) {
                PdfPTable table7 = new PdfPTable(2);
                table7.setWidthPercentage(90);
                insertCell(table7, "", Element.ALIGN_CENTER, 3, bf12, 5);
                insertCell(table7, "MAMMOGRAM SCREENING", Element.ALIGN_CENTER, 3, bfBold12, 5);
                insertCell(table7, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table7, "Mammogram", Element.ALIGN_CENTER, 1, bfBold12, 5);

                // Each record adds a date cell and a result cell, filling the two columns of this
                // table.
                for (int i = 0; i < ReportJsonParsing.memmogram_arr_feed.size(); i++) {
                    insertCell(table7, ReportJsonParsing.memmogram_arr_feed.get(i).mammogram_date_time, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table7, ReportJsonParsing.memmogram_arr_feed.get(i).mammogram_result, Element.ALIGN_CENTER, 1, bf12, 5);

                }

                insertCell(table7, "", Element.ALIGN_CENTER, 3, bf12, 5);
                table7.setKeepTogether(true);
                paragraph.add(table7);
            }
            // The cervical, annual physical, osteoporosis and prostate sections share one
            // two-column shape: date in the first column and the stored result text in the second,
            // with spacer and title rows spanning both columns.
            if (ReportJsonParsing.cervical_arr_feed.size() > 0) {
                PdfPTable table6 = new PdfPTable(2);
                table6.setWidthPercentage(90);
                insertCell(table6, "", Element.ALIGN_CENTER, 2, bf12, 5);
                insertCell(table6, "CERVICAL CANCER SCREENING", Element.ALIGN_CENTER, 2, bfBold12, 5);
                insertCell(table6, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table6, "Cervical Cancer", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Two cells per record keep each screening on its own row.
                for (int i = 0; i < ReportJsonParsing.cervical_arr_feed.size(); i++) {
                    insertCell(table6, ReportJsonParsing.cervical_arr_feed.get(i).date_time_cervicalcancer, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table6, ReportJsonParsing.cervical_arr_feed.get(i).cervicalcancer_result, Element.ALIGN_CENTER, 1, bf12, 5);

                }
                insertCell(table6, "", Element.ALIGN_CENTER, 2, bf12, 5);
                table6.setKeepTogether(true);
                paragraph.add(table6);
            }
            // Same two-column date and result shape as the cervical section, filled from the
            // annual physical list.
            if (ReportJsonParsing.annual_physical_arr_feed.size() > 0) {
                PdfPTable table7 = new PdfPTable(2);
                table7.setWidthPercentage(90);
                insertCell(table7, "", Element.ALIGN_CENTER, 2, bf12, 5);
                insertCell(table7, "ANNUAL PHYSICAL", Element.ALIGN_CENTER, 2, bfBold12, 5);
                insertCell(table7, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table7, "Annual Physical", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Two cells per record, one row each.
                for (int i = 0; i < ReportJsonParsing.annual_physical_arr_feed.size(); i++) {
                    insertCell(table7, ReportJsonParsing.annual_physical_arr_feed.get(i).date_time_annualphysical, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table7, ReportJsonParsing.annual_physical_arr_feed.get(i).annual_physical_result, Element.ALIGN_CENTER, 1, bf12, 5);

                }

                insertCell(table7, "", Element.ALIGN_CENTER, 2, bf12, 5);
                table7.setKeepTogether(true);
                paragraph.add(table7);
            }
            // Same two-column shape, filled from the osteporosis list.
            if (ReportJsonParsing.osteporosis_arr_feed.size() > 0) {
                PdfPTable table7 = new PdfPTable(2);
                table7.setWidthPercentage(90);
                insertCell(table7, "", Element.ALIGN_CENTER, 2, bf12, 5);
                insertCell(table7, "OSTEOPOROSIS SCREENING", Element.ALIGN_CENTER, 2, bfBold12, 5);
                insertCell(table7, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table7, "Osteoporosis", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Two cells per record, one row each.
                for (int i = 0; i < ReportJsonParsing.osteporosis_arr_feed.size(); i++) {
                    insertCell(table7, ReportJsonParsing.osteporosis_arr_feed.get(i).date_time_osteporosis, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table7, ReportJsonParsing.osteporosis_arr_feed.get(i).osteporosis_result, Element.ALIGN_CENTER, 1, bf12, 5);

                }
                insertCell(table7, "", Element.ALIGN_CENTER, 2, bf12, 5);
                table7.setKeepTogether(true);
                paragraph.add(table7);

            }
            // Same two-column shape, filled from the prostate list.
            if (ReportJsonParsing.prostate_arr_feed.size() > 0) {
                PdfPTable table8 = new PdfPTable(2);
                table8.setWidthPercentage(90);
                insertCell(table8, "", Element.ALIGN_CENTER, 2, bf12, 5);
                insertCell(table8, "PROSTATE CANCER SCREENING", Element.ALIGN_CENTER, 2, bfBold12, 5);
                insertCell(table8, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table8, "Prostate Screening", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Two cells per record, one row each.
                for (int i = 0; i < ReportJsonParsing.prostate_arr_feed.size(); i++) {
                    insertCell(table8, ReportJsonParsing.prostate_arr_feed.get(i).date_time_prostate, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table8, ReportJsonParsing.prostate_arr_feed.get(i).prostate_result, Element.ALIGN_CENTER, 1, bf12, 5);

                }
                insertCell(table8, "", Element.ALIGN_CENTER, 2, bf12, 5);
                table8.setKeepTogether(true);
                paragraph.add(table8);

            }
            // The widest table, with five columns; its spacer and title rows use colspan 5 so they
            // still fill a full row.
            if (ReportJsonParsing.cholesterol_arr_feed.size() > 0) {

                PdfPTable table10 = new PdfPTable(5);
                table10.setWidthPercentage(90);
                insertCell(table10, "", Element.ALIGN_CENTER, 5, bf12, 5);
                insertCell(table10, "CHOLESTEROL SCREENING", Element.ALIGN_CENTER, 5, bfBold12, 5);
                insertCell(table10, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table10, "Cholesterol", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table10, "HDL", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table10, "Triglycerides", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table10, "LDL", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Five cells per record match the five columns: date, total cholesterol, HDL,
                // tryglycerides and LDL, in the same order as the header cells above.
                for (int i = 0; i < ReportJsonParsing.cholesterol_arr_feed.size(); i++) {
                    insertCell(table10, ReportJsonParsing.cholesterol_arr_feed.get(i).date_time_cholesterol, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table10, ReportJsonParsing.cholesterol_arr_feed.get(i).cholesterol, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table10, ReportJsonParsing.cholesterol_arr_feed.get(i).hdl, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table10, ReportJsonParsing.cholesterol_arr_feed.get(i).tryglycerides, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table10, ReportJsonParsing.cholesterol_arr_feed.get(i).ldl, Element.ALIGN_CENTER, 1, bf12, 5);

                }
                insertCell(table10, "", Element.ALIGN_CENTER, 5, bf12, 5);
                table10.setKeepTogether(true);
                paragraph.add(table10);
            }
            // Three columns: date, then the PPD and X-ray results side by side for each record.
            if (ReportJsonParsing.tuberculosis_arr_feed.size() > 0) {
                PdfPTable table10 = new PdfPTable(3);
                table10.setWidthPercentage(90);
                insertCell(table10, "", Element.ALIGN_CENTER, 3, bf12, 5);
                insertCell(table10, "TUBERCULOSIS SCREENING", Element.ALIGN_CENTER, 3, bfBold12, 5);
                insertCell(table10, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table10, "PPD", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table10, "XRAY", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Three cells per record, one per column, so each screening takes one row.
                for (int i = 0; i < ReportJsonParsing.tuberculosis_arr_feed.size(); i++) {
                    insertCell(table10, ReportJsonParsing.tuberculosis_arr_feed.get(i).tuberculosis_date_time, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table10, ReportJsonParsing.tuberculosis_arr_feed.get(i).ppd, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table10, ReportJsonParsing.tuberculosis_arr_feed.get(i).xray, Element.ALIGN_CENTER, 1, bf12, 5);
                }
                insertCell(table10, "", Element.ALIGN_CENTER, 3, bf12, 5);
                table10.setKeepTogether(true);
                paragraph.add(table10);

            }

            // Medication rows list date, drug, dose and frequency, one row per entry.
            if (ReportJsonParsing.medication_arr_feed.size() > 0) {
                PdfPTable table11 = new PdfPTable(4);
                table11.setWidthPercentage(90);
                insertCell(table11, "", Element.ALIGN_CENTER, 4, bf12, 5);
                insertCell(table11, "MEDICATION", Element.ALIGN_CENTER, 4, bfBold12, 5);
                insertCell(table11, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table11, "Drug", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table11, "Dose", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table11, "Frequency", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Four cells per record match the four header cells above.
                for (int i = 0; i < ReportJsonParsing.medication_arr_feed.size(); i++) {
                    insertCell(table11, ReportJsonParsing.medication_arr_feed.get(i).date_time_medication, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table11, ReportJsonParsing.medication_arr_feed.get(i).drug, Element.ALIGN_CENTER, 1, bf12, 5);

                    insertCell(table11, ReportJsonParsing.medication_arr_feed.get(i).dose, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table11, ReportJsonParsing.medication_arr_feed.get(i).frequency, Element.ALIGN_CENTER, 1, bf12, 5);
                }
                insertCell(table11, "", Element.ALIGN_CENTER, 4, bf12, 5);
                table11.setKeepTogether(true);
                paragraph.add(table11);
            }
            // Unlike the dated sections, the cognitive and depression tables pair each stored
            // question with its answer, so their first column holds the question text rather than
            // a date.
            if (ReportJsonParsing.cognitive_arr_feed.size() > 0) {
                PdfPTable table12 = new PdfPTable(2);
                table12.setWidthPercentage(90);
                insertCell(table12, "", Element.ALIGN_CENTER, 2, bf12, 5);
                insertCell(table12, "COGNITIVE SCREENING", Element.ALIGN_CENTER, 2, bfBold12, 5);
                insertCell(table12, "Question", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table12, "Result", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Two cells per entry: the question, then its value.
                for (int i = 0; i < ReportJsonParsing.cognitive_arr_feed.size(); i++) {
                    insertCell(table12, ReportJsonParsing.cognitive_arr_feed.get(i).cognitive_question, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table12, ReportJsonParsing.cognitive_arr_feed.get(i).cognitive_value, Element.ALIGN_CENTER, 1, bf12, 5);
                }
                insertCell(table12, "", Element.ALIGN_CENTER, 2, bf12, 5);
                table12.setKeepTogether(true);
                paragraph.add(table12);
            }
            // Same question-and-result layout as the cognitive section, filled from the depression
            // list.
            if (ReportJsonParsing.depression_arr_feed.size() > 0) {
                PdfPTable table13 = new PdfPTable(2);
                table13.setWidthPercentage(90);
                insertCell(table13, "", Element.ALIGN_CENTER, 2, bf12, 5);
                insertCell(table13, "DEPRESSION SCREENING", Element.ALIGN_CENTER, 2, bfBold12, 5);
                insertCell(table13, "Question", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table13, "Result", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Two cells per entry: the question, then its value.
                for (int i = 0; i < ReportJsonParsing.depression_arr_feed.size(); i++) {
                    insertCell(table13, ReportJsonParsing.depression_arr_feed.get(i).depression_question, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table13, ReportJsonParsing.depression_arr_feed.get(i).depression_value, Element.ALIGN_CENTER, 1, bf12, 5);
                }
                insertCell(table13, "", Element.ALIGN_CENTER, 2, bf12, 5);
                table13.setKeepTogether(true);
                paragraph.add(table13);
            }
            // The Vaccine Name column is filled from the diseace_type field, and Age Type from
            // age_type, one row per child vaccine record.
            if (ReportJsonParsing.vaccine_child_arr_feed.size() > 0) {
                PdfPTable table14 = new PdfPTable(4);
                table14.setWidthPercentage(90);
                insertCell(table14, "", Element.ALIGN_CENTER, 4, bf12, 5);
                insertCell(table14, "CHILD VACCINES", Element.ALIGN_CENTER, 4, bfBold12, 5);
                insertCell(table14, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table14, "Age Type", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table14, "Vaccine Name", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table14, "Place", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Four cells per record match the four columns.
                for (int i = 0; i < ReportJsonParsing.vaccine_child_arr_feed.size(); i++) {
                    insertCell(table14, ReportJsonParsing.vaccine_child_arr_feed.get(i).child_date_time, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table14, ReportJsonParsing.vaccine_child_arr_feed.get(i).age_type, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table14, ReportJsonParsing.vaccine_child_arr_feed.get(i).diseace_type, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table14, ReportJsonParsing.vaccine_child_arr_feed.get(i).vaccine_child_place, Element.ALIGN_CENTER, 1, bf12, 5);
                }
                insertCell(table14, "", Element.ALIGN_CENTER, 4, bf12, 5);
                table14.setKeepTogether(true);
                paragraph.add(table14);

            }
            // Mirrors the child vaccine section, reading the adult_ prefixed fields of each record
            // in the same column order.
            if (ReportJsonParsing.vaccine_adult_arr_feed.size() > 0) {
                PdfPTable table15 = new PdfPTable(4);
                table15.setWidthPercentage(90);
                insertCell(table15, "", Element.ALIGN_CENTER, 4, bf12, 5);
                insertCell(table15, "ADULT VACCINES", Element.ALIGN_CENTER, 4, bfBold12, 5);
                insertCell(table15, "Date", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table15, "Age Type", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table15, "Vaccine Name", Element.ALIGN_CENTER, 1, bfBold12, 5);
                insertCell(table15, "Place", Element.ALIGN_CENTER, 1, bfBold12, 5);
                // Four cells per record match the four columns.
                for (int i = 0; i < ReportJsonParsing.vaccine_adult_arr_feed.size(); i++) {
                    insertCell(table15, ReportJsonParsing.vaccine_adult_arr_feed.get(i).adult_date_time, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table15, ReportJsonParsing.vaccine_adult_arr_feed.get(i).adult_age_type, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table15, ReportJsonParsing.vaccine_adult_arr_feed.get(i).adult_disease_type, Element.ALIGN_CENTER, 1, bf12, 5);
                    insertCell(table15, ReportJsonParsing.vaccine_adult_arr_feed.get(i).adult_vaccine_child_place, Element.ALIGN_CENTER, 1, bf12, 5);
                }
                insertCell(table15, "", Element.ALIGN_CENTER, 4, bf12, 5);
                table15.setKeepTogether(true);
                paragraph.add(table15);
            }
            // The document order is set here, not by the order of construction: headings first,
            // then the patient paragraph carrying every table built above.
            document.add(paragraph3);
            document.add(paragraph1);
            document.add(paragraph2);
            document.add(paragraph);
            // Closing writes out the PDF and closes the file stream; the method reports true only
            // after this call completes.
            document.close();
            Log.d("Success", "Success");
            return true;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Appends one cell holding text, trimmed of surrounding whitespace, to table, with the given
     * horizontal alignment, column span, font and padding. Cells fill the table row by row from
     * left to right, so callers must add exactly as many column units per row as the table has
     * columns. A null text throws NullPointerException from trim.
     */
    private void insertCell(PdfPTable table, String text, int align, int colspan, Font font, int padding) {

        //create a new cell with the specified Text and Font
        PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
        //set the cell alignment
        cell.setHorizontalAlignment(align);
        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);
        // A blank or whitespace-only text would leave a cell only as tall as its padding, so a 10
        // point minimum height is set to give spacer rows a visible gap.
        if (text.trim().equalsIgnoreCase("")) {
            cell.setMinimumHeight(10f);
        }
        // The same padding value applies to all four sides of the cell.
        cell.setPadding(padding);
        //add the cell to the table
        table.addCell(cell);

    }

}
