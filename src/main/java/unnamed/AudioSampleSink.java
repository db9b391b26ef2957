/*
 * Accepts a sample format and batches of float samples, each with its count.
 */
package unnamed;

public interface AudioSampleSink {

   void setFormat(SampleFormat format);

   void writeSamples(float[] samples, int count);
}
