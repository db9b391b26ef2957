/*
 * Maps the int values of the participant kind-detail enum list to enum constants, so that a
 * protobuf list adapter can expose the stored ints as a list of enum values. Values 0 to 4 each
 * map to one named constant. For example, 0 gives CLOUD_AGENT and 4 gives BRIDGE_RTSP.
 */
package unnamed;

import com.google.protobuf.Internal;

import livekit.LivekitModels$ParticipantInfo$KindDetail;

public final class KindDetailConverter implements Internal.ListAdapter.Converter
{
    @Override
    public final Object convert(Object obj)
    {
        LivekitModels$ParticipantInfo$KindDetail livekitModels$ParticipantInfo$KindDetail;
        // Unboxing means a null element throws here.
        int intValue = ((Integer) obj).intValue();
        if (intValue != 0)
        {
            if (intValue != 1)
            {
                if (intValue != 2)
                {
                    if (intValue != 3)
                    {
                        if (intValue != 4)
                        {
                            // Any value outside 0 to 4, such as 7 or -1, falls through here.
                            livekitModels$ParticipantInfo$KindDetail = null;
                        }
                        else
                        {
                            livekitModels$ParticipantInfo$KindDetail = LivekitModels$ParticipantInfo$KindDetail.BRIDGE_RTSP;
                        }
                    }
                    else
                    {
                        livekitModels$ParticipantInfo$KindDetail = LivekitModels$ParticipantInfo$KindDetail.CONNECTOR_TWILIO;
                    }
                }
                else
                {
                    livekitModels$ParticipantInfo$KindDetail = LivekitModels$ParticipantInfo$KindDetail.CONNECTOR_WHATSAPP;
                }
            }
            else
            {
                livekitModels$ParticipantInfo$KindDetail = LivekitModels$ParticipantInfo$KindDetail.FORWARDED;
            }
        }
        else
        {
            livekitModels$ParticipantInfo$KindDetail = LivekitModels$ParticipantInfo$KindDetail.CLOUD_AGENT;
        }
        if (livekitModels$ParticipantInfo$KindDetail == null)
        {
            // Values the converter does not know become UNRECOGNIZED rather than null, so the list
            // never yields null elements.
            livekitModels$ParticipantInfo$KindDetail = LivekitModels$ParticipantInfo$KindDetail.UNRECOGNIZED;
        }
        return livekitModels$ParticipantInfo$KindDetail;
    }
}
