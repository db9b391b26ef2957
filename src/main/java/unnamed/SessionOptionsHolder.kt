package unnamed

import ai.onnxruntime.OrtSession

/** The session options that [OnnxSessions.buildSessionOptions] configures. */
class SessionOptionsHolder(@JvmField val options: OrtSession.SessionOptions)
