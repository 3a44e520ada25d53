package com.evberel.mobileflow_plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import com.evberel.mobileflow_plugin.enums.MobileFlowError;
import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Implementation of the Ticket Service. Downloads a ticket from the provided download url and
 * makes a Ticket object from it.
 */
public final class TicketServiceImpl {
    public static TicketServiceImpl instance;
    public final Context context;
    public final Logger logger;
    public int errorCount;
    /**
     * Host suffixes accepted by isAllowedHost. A suffix with a leading dot accepts only
     * subdomains, as matchesDomain shows.
     */
    public static final TrustedDomains allowedHostSuffixes = new TrustedDomains();


    /**
     * errorCount counts the parsing errors of the ticket being built; buildTicket starts it at
     * zero and returns null whenever it is above zero.
     */
    public TicketServiceImpl() {
        this.errorCount = 0;
        this.context = MobileFlowPlugin.getContext();
        this.logger = Logger.create("TicketServiceImpl");
    }

    /**
     * Gets the Ticket JSON String and parses data from it putting it into the MobileFlowTicket object.
     * @param jsonString The ticket JSON string
     * @param icon Icon of the ticket (fetched from the wallet within the downloaded file)
     * @return Ticket object, or null if any parsing error was counted
     */
    public MobileFlowTicket buildTicket(String jsonString, Bitmap icon){
        errorCount = 0;
        JSONParser parser = new JSONParser();
        JSONObject jsonObject = null;
        try (StringReader reader = new StringReader(jsonString)) {
            jsonObject = (JSONObject) parser.parse(reader);
        } catch (IOException | ParseException e) {
            e.printStackTrace();
            NotificationBroadcaster.broadcastMessage(MobileFlowError.TICKET_PARSING_ERROR, context);
            return null;
        }
        //PSNR
        String PSNR = "";

        MobileFlowTicket.Builder MobileFlowTicketBuilder = new MobileFlowTicket.Builder();

        // Every backFields entry must have a "key", because equals is called on it. Only the first
        // PSNR match is used, and PSNR stays "" if there is none.
        JSONArray jsonArray = (JSONArray) ((JSONObject) jsonObject.get("eventTicket")).get("backFields");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject backFieldTemp = (JSONObject) jsonArray.get(i);
            if (backFieldTemp.get("key").equals("PSNR")) {
                PSNR = backFieldTemp.get("value").toString();
                break;
            }
        }
        MobileFlowTicketBuilder = MobileFlowTicketBuilder.psnr(PSNR);

        //ValidFromDate
        Date fromData = null;
        // relevantDate is optional. When it is missing, validFrom stays null and no error is
        // counted.
        String validFrom = Optional.ofNullable(jsonObject.get("relevantDate"))
                .map(Object::toString)
                .orElse(null);
        if(validFrom!=null){
            try {
                // The trailing Z is matched as literal text, so the zone comes from setTimeZone
                // and not from the string.
                DateFormat date=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                date.setTimeZone(TimeZone.getTimeZone("GMT + 1"));
                // A value that does not fit the pattern is logged, broadcast and counted, so
                // buildTicket returns null.
                fromData = date.parse(validFrom);
            } catch (java.text.ParseException e) {
                logger.logEF("Parsing failed");
                NotificationBroadcaster.broadcastMessage(MobileFlowError.TICKET_PARSING_ERROR, context);
                errorCount ++;
            }
        }
        MobileFlowTicketBuilder = MobileFlowTicketBuilder.validFrom(fromData);

        //ValidToDate
        Date toData = null;
        // Same rules as relevantDate: a missing value gives a null validTo, and a malformed one
        // counts as an error.
        String validTo = Optional.ofNullable(jsonObject.get("expirationDate"))
                .map(Object::toString)
                .orElse(null);
        if(validTo!=null){
            try {
                DateFormat date=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                date.setTimeZone(TimeZone.getTimeZone("GMT + 1"));
                toData = date.parse(validTo);
            } catch (java.text.ParseException e) {
                logger.logEF("Parsing failed");
                NotificationBroadcaster.broadcastMessage(MobileFlowError.TICKET_PARSING_ERROR, context);
                errorCount ++;
            }
        }
        MobileFlowTicketBuilder = MobileFlowTicketBuilder.validTo(toData);

        //ProductName
        String ProductName = null;
        // ProductName comes from auxiliaryFields, not backFields. Unlike PSNR, it stays null when
        // missing.
        jsonArray = (JSONArray) ((JSONObject) jsonObject.get("eventTicket")).get("auxiliaryFields");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject backFieldTemp = (JSONObject) jsonArray.get(i);
            if (backFieldTemp.get("key").equals("ProductName")) {
                ProductName = backFieldTemp.get("value").toString();
                break;
            }
        }
        MobileFlowTicketBuilder = MobileFlowTicketBuilder.productName(ProductName);

        //VALIDAREANAME
        String ValidAreaName = null;
        // ValidAreaName stays null when no backFields entry has that key.
        jsonArray = (JSONArray) ((JSONObject) jsonObject.get("eventTicket")).get("backFields");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject backFieldTemp = (JSONObject) jsonArray.get(i);
            if (backFieldTemp.get("key").equals("ValidAreaName")) {
                ValidAreaName = backFieldTemp.get("value").toString();
                break;
            }
        }
        MobileFlowTicketBuilder = MobileFlowTicketBuilder.validAreaName(ValidAreaName);

        //VALIDAREAID
        String ValidAreaId = null;
        // ValidAreaId stays null when no backFields entry has that key.
        jsonArray = (JSONArray) ((JSONObject) jsonObject.get("eventTicket")).get("backFields");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject backFieldTemp = (JSONObject) jsonArray.get(i);
            if (backFieldTemp.get("key").equals("ValidAreaId")) {
                ValidAreaId = backFieldTemp.get("value").toString();
                break;
            }
        }
        MobileFlowTicketBuilder = MobileFlowTicketBuilder.validAreaId(ValidAreaId);

        //Icon
        MobileFlowTicketBuilder = MobileFlowTicketBuilder.icon(icon);

        //ConsumerCategoryName
        String ConsumerCategoryName = "";
        // ConsumerCategoryName comes from auxiliaryFields and defaults to "".
        jsonArray = (JSONArray) ((JSONObject) jsonObject.get("eventTicket")).get("auxiliaryFields");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject backFieldTemp = (JSONObject) jsonArray.get(i);
            if (backFieldTemp.get("key").equals("ConsumerCategoryName")) {
                ConsumerCategoryName = backFieldTemp.get("value").toString();
                break;
            }
        }

        MobileFlowTicketBuilder = MobileFlowTicketBuilder.consumerCategoryName(ConsumerCategoryName);

        //ValidityCategoryName
        String ValidityCategoryName = "";
        // ValidityCategoryName defaults to "" when absent.
        jsonArray = (JSONArray) ((JSONObject) jsonObject.get("eventTicket")).get("backFields");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject backFieldTemp = (JSONObject) jsonArray.get(i);
            if (backFieldTemp.get("key").equals("ValidityCategoryName")) {
                ValidityCategoryName = backFieldTemp.get("value").toString();
                break;
            }
        }
        MobileFlowTicketBuilder = MobileFlowTicketBuilder.validityCategoryName(ValidityCategoryName);

        //Barcode and GateIDList
        String barcode = ((JSONObject) jsonObject.get("barcode")).get("message").toString();
        // barcode.message is required. A missing or malformed ValidInCompanyIds only adds to
        // errorCount, and the ticket is still built before the final check.
        ArrayList<String> gateIDList = parseIdList(getValidInCompanyIds(jsonObject));
        MobileFlowTicket ticket = MobileFlowTicketBuilder.build(barcode, gateIDList);
        // Any error counted while building this ticket turns the result into null.
        return errorCount == 0 ? ticket : null;
    }

    /**
     * matches() tests the whole string, so only digits and commas are allowed. "12,340" gives [12,
     * 340]. "12, 340" and "" are rejected, broadcast and counted, and give an empty list. Empty
     * parts are skipped, so "12,,340" and ",12,340" also give [12, 340].
     */
    public ArrayList<String> parseIdList(String ids){
        ArrayList<String> uintList = new ArrayList<>();
        Pattern regex = Pattern.compile("(?<![A-Za-z0-9])[0-9,]+");
        if(!regex.matcher(ids).matches()){
            NotificationBroadcaster.broadcastMessage(MobileFlowError.TICKET_PARSING_ERROR, context);
            errorCount ++;
            return uintList;
        }
        // split drops trailing empty parts, so "1,2," yields two ids; other empty parts are
        // skipped here.
        for(String id : ids.split(",")){
            if(!id.isEmpty()){
                uintList.add(id.trim());
            }
        }
        return uintList;
    }
    /**
     * Gets valid in company ids (gate ids) from the ticket
     * @param jsonObject Ticket JSON object
     * @return String with gate ids in the string format
     */
    public String getValidInCompanyIds(JSONObject jsonObject){
        JSONArray jsonArray = (JSONArray) ((JSONObject) jsonObject.get("eventTicket")).get("backFields");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject backFieldTemp = (JSONObject) jsonArray.get(i);
            if (backFieldTemp.get("key").equals("ValidInCompanyIds")) {
                // The list is parsed here to check each id, and the caller parses the returned raw
                // string again.
                List<Integer> gateIds = parseIdList(backFieldTemp.get("value").toString()).stream().map(Integer::parseInt).collect(Collectors.toList());
                for(Integer gateId : gateIds){
                    // Ids above 65536 are only broadcast. They are not counted, and the raw value
                    // is still returned.
                    if(gateId>65536){
                        NotificationBroadcaster.broadcastMessage(MobileFlowError.TICKET_PARSING_ERROR, context);
                    }
                }
                return backFieldTemp.get("value").toString();
            }
        }
        // With no ValidInCompanyIds this counts one error. The returned "" then fails parseIdList,
        // so the caller counts a second.
        NotificationBroadcaster.broadcastMessage(MobileFlowError.TICKET_PARSING_ERROR, context);
        errorCount ++;
        return "";
    }

    /**
     * Extracts downloaded file and puts it into a file in the files directory
     * @param zis Zip Input Stream
     * @param zipEntry Zip Entry
     * @return Extracted file
     * @throws IOException Input/Output exception, also when the entry would leave the files directory
     */
    public File extractEntry(ZipInputStream zis, ZipEntry zipEntry) throws IOException {
        // An existing file with the same name is overwritten.
        final File extractedFile = new File(context.getFilesDir() + "/" + zipEntry.getName());
        // Entry names can contain segments like "../". Comparing canonical paths against the files
        // directory plus a separator keeps every output file inside that directory.
        if (!extractedFile.getCanonicalPath().startsWith(context.getFilesDir().getCanonicalPath() + File.separator)) {
            throw new IOException();
        }

        try (FileOutputStream fileOutputStream = new FileOutputStream(extractedFile)) {
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at the end of the current entry, so only this entry's bytes are copied.
            while ((len = zis.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
                fileOutputStream.flush();
            }
        }

        return extractedFile;
    }

    /**
     * Reads the downloaded zip archive
     * @param zis Zip Input Stream of the loaded file
     * @return List of Objects - icon Bitmap and Ticket JSON String
     * @throws IOException Input/Output exception
     */
    public List<Object> readZipContents(ZipInputStream zis) throws IOException {
        // The result holds a String for each entry whose name contains "pass" and a Bitmap for
        // each containing "icon", in archive order.
        List<Object> result = new ArrayList<>();
        ZipEntry zipEntry;
        while ((zipEntry = zis.getNextEntry()) != null) {
            if(zipEntry.getName().contains("pass")){
                File file = extractEntry(zis, zipEntry);
                BufferedReader reader = new BufferedReader(new FileReader(file));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // Lines are rejoined with the platform separator, so line endings may differ from
                // the file and a trailing separator is always added.
                String ls = System.getProperty("line.separator");
                try {
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                        stringBuilder.append(ls);
                    }
                    result.add(stringBuilder.toString());
                } finally {
                    reader.close();
                }
            }
            if(zipEntry.getName().contains("icon")){
                File file = extractEntry(zis, zipEntry);
                // decodeFile returns null for undecodable data. Such a null is added to the list
                // and later ignored by the instanceof check.
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                result.add(bm);
            }
        }
        return result;
    }

    /**
     * Checks if provided url host is allowed
     * @param url Ticket Url
     * @return True if valid, False otherwise
     */
    public static boolean isAllowedHost(String url) {
        // getHost is null for relative or host-less URLs, and these are rejected.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        return allowedHostSuffixes.stream().anyMatch(suffix -> matchesDomain(host, suffix));
    }

    /**
     * ".example.com" accepts "a.example.com" but not "example.com". Without a dot, "example.com"
     * also accepts itself, and the added dot keeps "notexample.com" from matching.
     */
    private static boolean matchesDomain(String host, String suffix) {
        if (suffix.startsWith(".")) {
            return host.endsWith(suffix);
        }
        return host.equals(suffix) || host.endsWith("." + suffix);
    }

    /**
     * Downloads the content of a ticket from the webpage under the provided URL
     *
     * @param urlstring URL string
     * @return InputStream, or null on any error
     */
    public Object downloadTicket(String urlstring){
        // get() waits for the task's result. An Integer result is a status code: 429 and 600 map
        // to their own errors, and any other code means an invalid URL.
        Object result = null;
        try {
            result = new TicketArchiveDownloadTask().execute(urlstring).get();
            if (result instanceof Integer) {
                if((Integer) result == 429){
                    NotificationBroadcaster.broadcastMessage(MobileFlowError.TICKET_DOWNLOAD_LIMIT_EXCEEDED, context);
                }else if((Integer) result == 600){
                    NotificationBroadcaster.broadcastMessage(MobileFlowError.DEVICE_OFFLINE, context);
                }else{
                    NotificationBroadcaster.broadcastMessage(MobileFlowError.INVALID_TICKET_URL, context);
                }
                return null;
            }
        } catch (ExecutionException | InterruptedException e) {
            // On failure or interruption, result stays null, so null is returned after the
            // broadcast.
            NotificationBroadcaster.broadcastMessage(MobileFlowError.DEVICE_OFFLINE, context, e.getMessage());
        }
        return result;
    }

    /**
     * Returns the decoded ticketDownloadUrl query parameter, or empty when the URL has none.
     */
    public Optional<String> extractDownloadUrl(String urlstring){
        logger.logEF("try extract downloadurl");
        String downloadUrlparam = Uri.parse(urlstring).getQueryParameter("ticketDownloadUrl");
        logger.logEF("Downloaded DownloadUrlParameter: " + downloadUrlparam);
        return Optional.ofNullable(downloadUrlparam);
    }

    /**
     * Loads the ticket under the provided download url (within the QR code or in a different URL representing
     * the ticket downloader), makes a Ticket object and returns it.
     *
     * @param urlstring url string
     * @return Optional Ticket object
     */
    public Optional<MobileFlowTicket> fetchTicket(String urlstring){
        String validTicket = null;
        try{
            // Without a ticketDownloadUrl parameter the given URL itself is fetched. The host
            // check applies to whichever URL is used.
            String fetchFrom = extractDownloadUrl(urlstring).orElse(urlstring);
            logger.logEF("fetchFrom: " + fetchFrom);
            if (!isAllowedHost(fetchFrom)) {
                MobileFlowError msg = MobileFlowError.INVALID_TICKET_URL;
                logger.logEF(msg.getFormattedString());
                NotificationBroadcaster.broadcastMessage(msg, MobileFlowPlugin.getContext(), "NO_LOG");
                DataLoggerServiceImpl.getInstance().logObjects(msg, "Download url: " + urlstring);
                return Optional.empty();
            }
            Object result = downloadTicket(fetchFrom);
            if (result == null) {
                return Optional.empty();
            }
            // Any non-null download result is cast to ZipInputStream.
            List<Object> objectList;
            try (ZipInputStream zipInputStream = (ZipInputStream) result) {
                objectList = readZipContents(zipInputStream);
            }
            // An archive with no pass entry skips this block and ends in the parsing error
            // broadcast below.
            if (objectList.stream().anyMatch(String.class::isInstance)) {
                Bitmap iconTemp = null;
                // If several strings or icons are present, the last one of each kind wins.
                for(Object content : objectList){
                    if(content instanceof String){
                        validTicket = ((String) content);
                    }
                    if(content instanceof Bitmap){
                        iconTemp = ((Bitmap) content);
                    }
                }
                // Falls back to the bundled app icon when no icon entry was decoded.
                if(iconTemp == null){
                    iconTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon_new);
                }
                Optional<MobileFlowTicket> mobileFlowOptionalTicket = Optional.ofNullable(buildTicket(validTicket, iconTemp));
                // buildTicket returns null when parsing errors were already reported
                if (!mobileFlowOptionalTicket.isPresent()) {
                    return Optional.empty();
                }
                DataLoggerServiceImpl.getInstance().logTicketDownload(mobileFlowOptionalTicket.get());
                if(validTicket != null){
                    return mobileFlowOptionalTicket;
                }
                return Optional.empty();
            }
        } catch (IOException e) {
            // IO failures are logged here and then share the broadcast below with the
            // empty-archive case.
            DataLoggerServiceImpl.getInstance().logObjects(MobileFlowError.TICKET_PARSING_ERROR, "Exception appeared while parsing Ticket. Exception is " + e.getMessage());
        }
        NotificationBroadcaster.broadcastMessage(MobileFlowError.TICKET_PARSING_ERROR, context);
        return Optional.empty();
    }
}
