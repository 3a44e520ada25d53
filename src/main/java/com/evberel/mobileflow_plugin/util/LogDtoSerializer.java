package com.evberel.mobileflow_plugin.util;

import com.evberel.mobileflow_plugin.object.dto.logging.LogDto;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes one {@link LogDto} of the log upload: its phone, event, session (under "passage", the
 * name LogDto gives it), connection and ticket. Parts that are null are left out, and the gate
 * list is not sent.
 */
public class LogDtoSerializer implements JsonSerializer<LogDto> {
    @Override
    public JsonElement serialize(LogDto src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject json = new JsonObject();
        json.add("phone", context.serialize(src.getPhone()));
        json.add("event", context.serialize(src.getEvent()));
        json.add("passage", context.serialize(src.getPassageDto()));
        json.add("connection", context.serialize(src.getConnection()));
        json.add("ticket", context.serialize(src.getTicket()));
        return json;
    }
}
